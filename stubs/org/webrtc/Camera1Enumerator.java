// Stand-in for WebRTC's org.webrtc.Camera1Enumerator: lists the cameras android.hardware.Camera reports.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator implements CameraEnumerator {
    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            // Each camera is named by its bare index here, whereas WebRTC's Camera1Enumerator
            // names it by index, facing and orientation.
            names[i] = String.valueOf(i);
        }
        return names;
    }

    private int facing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing;
    }

    @Override
    public boolean isFrontFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT; }

    @Override
    public boolean isBackFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK; }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer(deviceName, this);
    }
}
