// Stand-in for WebRTC's org.webrtc.VideoTrack: its sinks get the frames of its source.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;

    public VideoTrack(String id, VideoSource source) {
        super(id, VIDEO_TRACK_KIND);
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        if (source != null) source.sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        if (source != null) source.sinks.remove(sink);
    }
}
