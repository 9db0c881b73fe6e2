// Stand-in for the vendor WebRTC build's org.webrtc.CameraCapturer (the device camera). No camera
// here: it keeps the device chosen, its observers and its started state, and captures no frames.
package org.webrtc;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraCapturer implements CameraVideoCapturer {
    /** The vendor build's hook that sees each camera frame before it is sent. */
    public interface VideoFrameLisener {
        void onVideoFrame(VideoFrame frame);
    }

    private final CameraEnumerator enumerator;
    private final List<CapturerObserver> observers = new CopyOnWriteArrayList<>();
    private String cameraName;

    public CameraCapturer(String cameraName, CameraEnumerator enumerator) {
        this.cameraName = cameraName;
        this.enumerator = enumerator;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        observers.add(0, capturerObserver);
    }

    @Override
    public void addCaptureObserver(CapturerObserver observer) { observers.add(observer); }

    @Override
    public void startCapture(int width, int height, int framerate) {
        for (CapturerObserver observer : observers) observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        for (CapturerObserver observer : observers) observer.onCapturerStopped();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {}

    @Override
    public void dispose() { observers.clear(); }

    @Override
    public boolean isScreencast() { return false; }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (handler != null) handler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(cameraName)) index = i;
        }
        switchCamera(handler, names[(index + 1) % names.length]);
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler, String name) {
        cameraName = name;
        if (handler != null) handler.onCameraSwitchDone(enumerator.isFrontFacing(name));
    }
}
