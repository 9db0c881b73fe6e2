// Stand-in for WebRTC's org.webrtc.FileVideoCapturer (plays a .y4m video file into the engine):
// it checks the file and reports start and stop; no frames are read here.
package org.webrtc;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileVideoCapturer implements VideoCapturer {
    private CapturerObserver observer;

    public FileVideoCapturer(String inputFile) throws IOException {
        if (inputFile == null || !new File(inputFile).isFile()) {
            throw new IOException("Could not open video file: " + inputFile);
        }
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (observer != null) observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        if (observer != null) observer.onCapturerStopped();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {}

    @Override
    public void dispose() {}

    @Override
    public boolean isScreencast() { return false; }
}
