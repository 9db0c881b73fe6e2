// Stand-in for WebRTC's org.webrtc.DataChannel (not opened by this SDK; only handed to observers).
package org.webrtc;

public class DataChannel {
}
