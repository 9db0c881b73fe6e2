// Stand-in for WebRTC's org.webrtc.BitrateAdjuster interface.
package org.webrtc;

public interface BitrateAdjuster {
    void setTargets(int targetBitrateBps, int targetFps);

    void reportEncodedFrame(int size);

    int getAdjustedBitrateBps();
}
