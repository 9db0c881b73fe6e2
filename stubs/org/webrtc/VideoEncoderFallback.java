// Stand-in for WebRTC's org.webrtc.VideoEncoderFallback (native encoder that falls back from the
// primary to the fallback encoder).
package org.webrtc;

public class VideoEncoderFallback extends WrappedNativeVideoEncoder {
    public final VideoEncoder fallback;
    public final VideoEncoder primary;

    public VideoEncoderFallback(VideoEncoder fallback, VideoEncoder primary) {
        this.fallback = fallback;
        this.primary = primary;
    }

    @Override
    public long createNativeVideoEncoder() { return 0; }

    @Override
    public boolean isHardwareEncoder() { return primary.isHardwareEncoder(); }
}
