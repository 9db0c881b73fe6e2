// Stand-in for WebRTC's org.webrtc.VideoDecoderFallback (native decoder that falls back from the
// primary to the fallback decoder).
package org.webrtc;

public class VideoDecoderFallback extends WrappedNativeVideoDecoder {
    public final VideoDecoder fallback;
    public final VideoDecoder primary;

    public VideoDecoderFallback(VideoDecoder fallback, VideoDecoder primary) {
        this.fallback = fallback;
        this.primary = primary;
    }

    @Override
    public long createNativeVideoDecoder() { return 0; }
}
