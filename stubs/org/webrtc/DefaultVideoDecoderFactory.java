// Stand-in for the vendor WebRTC build's org.webrtc.DefaultVideoDecoderFactory: hardware decoders
// (none here) with the software ones behind them.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    private final VideoDecoderFactory hardwareVideoDecoderFactory;
    private final VideoDecoderFactory softwareVideoDecoderFactory = new SoftwareVideoDecoderFactory();

    public DefaultVideoDecoderFactory(EglBase.Context eglContext, boolean disableH264HardwareDecoder) {
        hardwareVideoDecoderFactory = new HardwareVideoDecoderFactory(eglContext);
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) {
        VideoDecoder software = softwareVideoDecoderFactory.createDecoder(info);
        VideoDecoder hardware = hardwareVideoDecoderFactory.createDecoder(info);
        if (hardware != null && software != null) {
            return new VideoDecoderFallback(software, hardware);
        }
        return hardware != null ? hardware : software;
    }

    /**
     * Only the software decoders' codecs are listed here, whereas WebRTC's
     * DefaultVideoDecoderFactory also adds the hardware factory's codecs.
     */
    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return softwareVideoDecoderFactory.getSupportedCodecs(); }
}
