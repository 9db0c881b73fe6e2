// Stand-in for the vendor WebRTC build's org.webrtc.AndroidVideoDecoder (a MediaCodec hardware
// decoder): no codec device here, it accepts frames and outputs none.
package org.webrtc;

public class AndroidVideoDecoder implements VideoDecoder {
    private final String codecName;
    private Callback callback;

    public AndroidVideoDecoder(MediaCodecWrapperFactory mediaCodecWrapperFactory, String codecName, VideoCodecMimeType codecType,
                               int colorFormat, EglBase.Context sharedContext, boolean lowLatency) {
        this.codecName = codecName;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback callback) {
        this.callback = callback;
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus release() {
        callback = null;
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        // Before initDecode this stub returns ERROR; WebRTC's decoder returns UNINITIALIZED.
        return callback == null ? VideoCodecStatus.ERROR : VideoCodecStatus.NO_OUTPUT;
    }

    @Override
    public String getImplementationName() { return codecName; }
}
