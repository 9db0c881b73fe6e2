// Stand-in for WebRTC's org.webrtc.VideoDecoder interface and its nested types.
package org.webrtc;

public interface VideoDecoder {
    class Settings {
        public final int width;
        public final int height;

        public Settings(int numberOfCores, int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    class DecodeInfo {
        /**
         * Both arguments are dropped; WebRTC's DecodeInfo keeps them as public fields.
         */
        public DecodeInfo(boolean isMissingFrames, long renderTimeMs) {
        }
    }

    interface Callback {
        void onDecodedFrame(VideoFrame frame, Integer decodeTimeMs, Integer qp);
    }

    default long createNativeVideoDecoder() { return 0; }

    VideoCodecStatus initDecode(Settings settings, Callback decodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

    String getImplementationName();
}
