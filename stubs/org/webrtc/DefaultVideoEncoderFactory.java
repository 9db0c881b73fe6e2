// Stand-in for the vendor WebRTC build's org.webrtc.DefaultVideoEncoderFactory: hardware encoders
// with the software ones behind them, and a switch that keeps to software.
package org.webrtc;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    private final VideoEncoderFactory hardwareVideoEncoderFactory;
    private final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
    private boolean forceSoft;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(eglContext, enableIntelVp8Encoder, enableH264HighProfile, false);
    }

    public void forceSoft() { forceSoft = true; }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        VideoEncoder software = softwareVideoEncoderFactory.createEncoder(info);
        VideoEncoder hardware = forceSoft ? null : hardwareVideoEncoderFactory.createEncoder(info);
        if (hardware != null && software != null) {
            return new VideoEncoderFallback(software, hardware);
        }
        return hardware != null ? hardware : software;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        LinkedHashSet<VideoCodecInfo> codecs = new LinkedHashSet<>(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
        codecs.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));
        return codecs.toArray(new VideoCodecInfo[0]);
    }
}
