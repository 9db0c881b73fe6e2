// Stand-in for WebRTC's org.webrtc.CapturerObserver (receives frames from a capturer).
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
