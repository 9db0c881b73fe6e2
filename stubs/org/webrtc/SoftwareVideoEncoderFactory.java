// Stand-in for WebRTC's org.webrtc.SoftwareVideoEncoderFactory (the engine's built-in VP8/H.264
// encoders): hands out native-encoder handles for the codecs it lists.
package org.webrtc;

import java.util.HashMap;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        for (VideoCodecInfo codec : getSupportedCodecs()) {
            if (codec.name.equalsIgnoreCase(info.name)) {
                return new WrappedNativeVideoEncoder() {
                    // The handle is 0 here, so no native encoder exists, while WebRTC's factory
                    // creates one.
                    @Override public long createNativeVideoEncoder() { return 0; }

                    @Override public boolean isHardwareEncoder() { return false; }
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
