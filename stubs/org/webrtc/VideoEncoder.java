// Stand-in for WebRTC's org.webrtc.VideoEncoder interface and its nested types.
package org.webrtc;

public interface VideoEncoder {
    class Settings {
        public final int startBitrate;
        public final int maxFramerate;

        /**
         * WebRTC's Settings also carries cores, width, height and more; only these two are kept.
         */
        public Settings(int startBitrate, int maxFramerate) {
            this.startBitrate = startBitrate;
            this.maxFramerate = maxFramerate;
        }
    }

    class EncodeInfo {
        public final EncodedImage.FrameType[] frameTypes;

        public EncodeInfo(EncodedImage.FrameType[] frameTypes) { this.frameTypes = frameTypes; }
    }

    class CodecSpecificInfo {
    }

    class BitrateAllocation {
        public final int[][] bitratesBbs;

        public BitrateAllocation(int[][] bitratesBbs) { this.bitratesBbs = bitratesBbs; }

        public int getSum() {
            int sum = 0;
            for (int[] spatial : bitratesBbs) {
                for (int bitrate : spatial) {
                    sum += bitrate;
                }
            }
            return sum;
        }
    }

    class ScalingSettings {
        public static final ScalingSettings OFF = new ScalingSettings();

        /**
         * Low and high are dropped; WebRTC's ScalingSettings keeps them, with on set to true.
         */
        public ScalingSettings(int low, int high) {
        }

        private ScalingSettings() {
        }
    }

    interface Callback {
        void onEncodedFrame(EncodedImage frame, CodecSpecificInfo info);
    }

    default long createNativeVideoEncoder() { return 0; }

    default boolean isHardwareEncoder() { return true; }

    VideoCodecStatus initEncode(Settings settings, Callback encodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus encode(VideoFrame frame, EncodeInfo info);

    VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate);

    ScalingSettings getScalingSettings();

    String getImplementationName();
}
