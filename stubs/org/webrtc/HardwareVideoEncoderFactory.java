// Stand-in for WebRTC's org.webrtc.HardwareVideoEncoderFactory (MediaCodec encoders of the device):
// this machine has no hardware encoder, so it lists none and creates none.
package org.webrtc;

public class HardwareVideoEncoderFactory implements VideoEncoderFactory {
    public HardwareVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile, boolean enableH265) {}

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) { return null; }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() { return new VideoCodecInfo[0]; }
}
