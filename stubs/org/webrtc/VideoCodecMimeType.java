// Stand-in for WebRTC's org.webrtc.VideoCodecMimeType.
package org.webrtc;

public enum VideoCodecMimeType {
    /**
     * WebRTC also lists VP8, VP9 and AV1.
     */
    H264("video/avc"), H265("video/hevc");

    private final String mimeType;

    VideoCodecMimeType(String mimeType) { this.mimeType = mimeType; }

    public String mimeType() { return mimeType; }
}
