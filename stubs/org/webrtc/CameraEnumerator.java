// Stand-in for WebRTC's org.webrtc.CameraEnumerator interface.
package org.webrtc;

/**
 * WebRTC's CameraEnumerator also declares getSupportedFormats, which this one lacks.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
