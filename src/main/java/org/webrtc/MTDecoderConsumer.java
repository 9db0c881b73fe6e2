/*
 * Consumer through which native decoder code returns each decoded VideoFrame.
 */
package org.webrtc;

public interface MTDecoderConsumer {
    @CalledByNative
    void OnCameraCapturedData(VideoFrame frame);
}
