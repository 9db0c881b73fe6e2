// Stand-in for WebRTC's org.webrtc.RtpSender (a sending track with its parameters and DTMF sender).
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;
    private RtpParameters parameters = new RtpParameters();
    private final DtmfSender dtmf = new DtmfSender();

    public RtpSender(MediaStreamTrack track) { this.track = track; }

    public MediaStreamTrack track() { return track; }

    public DtmfSender dtmf() { return dtmf; }

    public RtpParameters getParameters() { return parameters; }

    /**
     * Always accepts here; WebRTC may reject.
     */
    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
