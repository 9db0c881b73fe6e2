/*
 * Native-called callback that receives decoded VideoFrames one at a time.
 */
package org.webrtc;

public interface MyDecoderCallback {
    @CalledByNative
    void onDecodedFrame(VideoFrame frame );
}
