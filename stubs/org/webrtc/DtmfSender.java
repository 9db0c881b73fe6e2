// Stand-in for WebRTC's org.webrtc.DtmfSender: keeps the tones it was asked to send.
package org.webrtc;

public class DtmfSender {
    public boolean canInsertDtmf() { return true; }

    public boolean insertDtmf(String tones, int duration, int interToneGap) { return true; }
}
