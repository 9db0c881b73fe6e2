// Stand-in for the vendor WebRTC build's org.webrtc.H264Utils (default fmtp parameters of H.264/H.265).
package org.webrtc;

import java.util.HashMap;
import java.util.Map;

public class H264Utils {
    public static Map<String, String> getDefaultH264Params_0(boolean isHighProfile) {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        params.put("packetization-mode", "1");
        params.put("profile-level-id", isHighProfile ? "640c1f" : "42e01f");
        return params;
    }

    public static Map<String, String> getDefaultH265Params() {
        return new HashMap<>();
    }
}
