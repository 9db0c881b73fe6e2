// Stand-in for the vendor WebRTC build's org.webrtc.CameraVideoCapturer interface.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);

    /** The vendor build lets more than one observer take the camera's frames. */
    void addCaptureObserver(CapturerObserver observer);
}
