// Stand-in for the vendor WebRTC build's org.webrtc.SwitchVideoEncoderFactory: encodes through the
// first or, once switched, the second factory.
package org.webrtc;

public class SwitchVideoEncoderFactory implements VideoEncoderFactory {
    private final VideoEncoderFactory first;
    private final VideoEncoderFactory second;
    private volatile boolean useSecond;

    public SwitchVideoEncoderFactory(VideoEncoderFactory first, VideoEncoderFactory second) {
        this.first = first;
        this.second = second;
    }

    public void useSecond(boolean useSecond) { this.useSecond = useSecond; }

    private VideoEncoderFactory current() { return useSecond && second != null ? second : first; }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) { return current().createEncoder(info); }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return first.getSupportedCodecs(); }

    @Override
    public void requestKeyFrame(boolean presentation) { current().requestKeyFrame(presentation); }
}
