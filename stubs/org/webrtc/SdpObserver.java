// Stand-in for WebRTC's org.webrtc.SdpObserver (results of offer/answer and set-description calls).
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
