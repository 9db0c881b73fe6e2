// Stand-in for WebRTC's org.webrtc.AudioTrack.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    /**
     * WebRTC builds an AudioTrack from a native track, not an id.
     */
    public AudioTrack(String id) { super(id, AUDIO_TRACK_KIND); }
}
