// Stand-in for WebRTC's org.webrtc.VideoCodecStatus (result codes of the native codec API).
package org.webrtc;

public enum VideoCodecStatus {
    OK, NO_OUTPUT, ERROR, FALLBACK_SOFTWARE, TIMEOUT
}
