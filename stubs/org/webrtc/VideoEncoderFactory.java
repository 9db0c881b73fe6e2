// Stand-in for the vendor WebRTC build's org.webrtc.VideoEncoderFactory interface.
package org.webrtc;

public interface VideoEncoderFactory {
    interface VideoEncoderSelector {
        void onCurrentEncoder(VideoCodecInfo info);
    }

    VideoEncoder createEncoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();

    default VideoCodecInfo[] getImplementations() { return getSupportedCodecs(); }

    default VideoEncoderSelector getEncoderSelector() { return null; }

    /** The vendor build's call when the far end asks the main (false) or presentation (true) video for a key frame. */
    default void requestKeyFrame(boolean presentation) {}
}
