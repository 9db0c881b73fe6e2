// Stand-in for WebRTC's org.webrtc.VideoSource: hands captured frames to the sinks of its tracks.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource extends MediaSource {
    final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private final CapturerObserver observer = new CapturerObserver() {
        @Override public void onCapturerStarted(boolean success) {}

        @Override public void onCapturerStopped() {}

        @Override public void onFrameCaptured(VideoFrame frame) {
            for (VideoSink sink : sinks) {
                sink.onFrame(frame);
            }
        }
    };

    public CapturerObserver getCapturerObserver() { return observer; }

    /**
     * Empty here; WebRTC adapts later frames to this size and rate.
     */
    public void adaptOutputFormat(int width, int height, int fps) {}
}
