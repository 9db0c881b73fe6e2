/*
 * Native-called consumer of raw H.264 NAL units, with a delay, plus per-ssrc clear.
 */
package org.webrtc;

public interface MyRawH264Consumer {
    @CalledByNative
    void OnH264Nal(byte[] nal, long delayedMS);

    @CalledByNative
    void clear(long ssrc);
}
