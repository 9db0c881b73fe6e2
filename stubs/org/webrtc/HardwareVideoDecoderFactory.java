// Stand-in for WebRTC's org.webrtc.HardwareVideoDecoderFactory (MediaCodec decoders of the device):
// this machine has no hardware decoder, so it lists none and creates none.
package org.webrtc;

public class HardwareVideoDecoderFactory implements VideoDecoderFactory {
    public HardwareVideoDecoderFactory(EglBase.Context sharedContext) {}

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) { return null; }
}
