// Stand-in for WebRTC's org.webrtc.MediaSource (a native source of the engine).
package org.webrtc;

public class MediaSource {
    public void dispose() {}
}
