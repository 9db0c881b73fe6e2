package org.webrtc;

/**
 * Callbacks invoked from native code.
 */
public interface UVCConsumer {
    @CalledByNative
    void OnCameraCapturedData(byte[] data, int width, int height);
    // This method is called when the camera produce a new H264 Nal
    @CalledByNative
    void OnH264Nal(byte[] nals, boolean isKey);
}
