/*
 * createNativeVideoEncoder builds a native encoder from both Java encoders, then applies the
 * current isMaster choice to it. current_id keeps the native handle, and each later
 * setCurrentEncoder call pushes the new choice to it.
 */
package org.webrtc;

/**
 * A video encoder that wraps a primary and a fallback encoder
 * and lets the caller choose which one is current.
 */
public class VideoEncoderSwitch extends WrappedNativeVideoEncoder {
    public final VideoEncoder fallback;
    public final VideoEncoder primary;
    public boolean isMaster;
    public VideoEncoderSwitch(
        VideoEncoder fallback, VideoEncoder primary,boolean isMaster) {
        this.fallback = fallback;
        this.primary = primary;
        this.isMaster = isMaster;
        this.current_id = 0;
    }
    /**
     * Stays 0 until the native encoder exists, so setCurrentEncoder before that only records the
     * flag, which is applied at creation.
     */
    public long current_id;
    @Override
    public long createNativeVideoEncoder() {
        current_id = nativeCreateEncoder(this.fallback, this.primary);
        if(current_id != 0) {
            nativeSetCurrentEncoder(current_id,isMaster);
        }
        return current_id;
    }
    @Override
    public boolean isHardwareEncoder() {
        // Reports the primary encoder's status, whichever encoder is current.
        return primary.isHardwareEncoder();
    }
    public void setCurrentEncoder(boolean isMaster) {
        this.isMaster = isMaster;
        if(this.current_id != 0) {
            nativeSetCurrentEncoder(this.current_id,this.isMaster);
        }
    }
    public static native long nativeCreateEncoder(
        VideoEncoder fallback, VideoEncoder primary);
    public static native void nativeSetCurrentEncoder(long id,boolean isMaster);
}
