// Stand-in for WebRTC's org.webrtc.MediaCodecUtils (MediaCodec type and color-format checks).
package org.webrtc;

import android.media.MediaCodecInfo;

public class MediaCodecUtils {
    /**
     * Only two formats are listed here, while WebRTC's list also has Qualcomm semi-planar formats.
     */
    public static final int[] DECODER_COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar};

    public static Integer selectColorFormat(int[] supportedColorFormats, MediaCodecInfo.CodecCapabilities capabilities) {
        for (int supported : supportedColorFormats) {
            for (int format : capabilities.colorFormats) {
                if (format == supported) {
                    return format;
                }
            }
        }
        return null;
    }

    public static boolean codecSupportsType(MediaCodecInfo info, VideoCodecMimeType type) {
        for (String mimeType : info.getSupportedTypes()) {
            if (type.mimeType().equals(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
