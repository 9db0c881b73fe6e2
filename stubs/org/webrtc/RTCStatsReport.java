// Stand-in for WebRTC's org.webrtc.RTCStatsReport (stats objects by id).
package org.webrtc;

import java.util.Map;

public class RTCStatsReport {
    private final Map<String, RTCStats> stats;

    public RTCStatsReport(Map<String, RTCStats> stats) { this.stats = stats; }

    public Map<String, RTCStats> getStatsMap() { return stats; }
}
