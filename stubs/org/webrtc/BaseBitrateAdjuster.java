// Stand-in for WebRTC's org.webrtc.BaseBitrateAdjuster: keeps the target bitrate as it is.
package org.webrtc;

public class BaseBitrateAdjuster implements BitrateAdjuster {
    protected int targetBitrateBps;
    protected int targetFps;

    @Override
    public void setTargets(int targetBitrateBps, int targetFps) {
        this.targetBitrateBps = targetBitrateBps;
        this.targetFps = targetFps;
    }

    @Override
    public void reportEncodedFrame(int size) {}

    @Override
    public int getAdjustedBitrateBps() { return targetBitrateBps; }
}
