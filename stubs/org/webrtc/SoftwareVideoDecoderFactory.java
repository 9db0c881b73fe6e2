// Stand-in for WebRTC's org.webrtc.SoftwareVideoDecoderFactory (the engine's built-in VP8/H.264
// decoders): hands out native-decoder handles for the codecs it lists.
package org.webrtc;

import java.util.HashMap;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
    @Override
    public VideoDecoder createDecoder(VideoCodecInfo info) {
        for (VideoCodecInfo codec : getSupportedCodecs()) {
            if (codec.name.equalsIgnoreCase(info.name)) {
                return new WrappedNativeVideoDecoder() {
                    // A zero handle here; WebRTC returns a native decoder.
                    @Override public long createNativeVideoDecoder() { return 0; }
                };
            }
        }
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {new VideoCodecInfo("VP8", new HashMap<>()), new VideoCodecInfo("H264", H264Utils.getDefaultH264Params_0(false))};
    }
}
