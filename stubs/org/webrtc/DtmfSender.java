// Stand-in for WebRTC's org.webrtc.DtmfSender: keeps the tones it was asked to send.
package org.webrtc;

public class DtmfSender {
    private String tones = "";

    public boolean canInsertDtmf() { return true; }

    public boolean insertDtmf(String tones, int duration, int interToneGap) {
        this.tones = tones;
        return true;
    }

    public String tones() { return tones; }
}
