// Stand-in for WebRTC's org.webrtc.RtpParameters (per-encoding bitrate and frame-rate limits).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public static class Encoding {
        public Long ssrc;
        public Integer minBitrateBps;
        public Integer maxBitrateBps;
        public Integer maxFramerate;

        public Encoding(Long ssrc) { this.ssrc = ssrc; }
    }

    public final List<Encoding> encodings = new ArrayList<>();
}
