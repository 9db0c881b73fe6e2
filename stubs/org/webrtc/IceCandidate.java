// Stand-in for WebRTC's org.webrtc.IceCandidate.
package org.webrtc;

public class IceCandidate {
    public final String sdp;

    /**
     * Drops sdpMid and sdpMLineIndex, which WebRTC keeps.
     */
    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdp = sdp;
    }
}
