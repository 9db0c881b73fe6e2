// Stand-in for the vendor WebRTC build's org.webrtc.VideoCodecInfo (codec name, fmtp params, SIP flag).
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;
    public boolean issip;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }

}
