/*
 * Wraps a native camera instance identified by native_id, which the constructor creates with the
 * given device name, channel and consumer. Bitrate, resolution and asynchronous key-frame requests
 * are posted to a static single-thread executor shared by all instances. Each posted task takes
 * the instance lock and skips the native call once Release has set native_id to 0. Start refuses
 * to run without a native instance and sets connected on success. The PTZ, reset, stop and
 * synchronous key-frame calls pass native_id straight to the native side.
 */
package org.webrtc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UVCH264Camera implements IUVCInterface{
    /**
     * 0 means no native instance is available; Release sets it back to 0.
     */
    public long native_id;
    public String device_name;
    public UVCConsumer callback;
    /**
     * Set only by a successful Start; Stop and Release leave it unchanged.
     */
    public boolean connected;
    /**
     * A static field, so tasks from every camera instance run one at a time in the order they are
     * posted.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();


    public UVCH264Camera(String device_name, byte channel, UVCConsumer callback)
    {
        this.device_name = device_name;
        this.callback = callback;
        native_id = nativeCreateInstance(this.device_name, channel, this.callback);
        connected = false;
    }

    public static void runOnExecutor(Runnable runnable) {
        executor.execute(runnable);
    }
    public void setUVCConsumer(UVCConsumer c)
    {
        // Changes only the Java field; the constructor already passed the original consumer to
        // nativeCreateInstance.
        this.callback = c;
    }

    @Override
    public void change_bitrate(int b)
    {
        // The lock and the zero check make a task that runs after Release do nothing.
        Runnable runnable = () -> {
            synchronized (this) {
                if (native_id != 0)
                    nativeChangeBitrate(native_id, b);
            }
        };
        runOnExecutor(runnable);
    }
    @Override
    public void change_resolution(int width, int height) {
        Runnable runnable = () -> {
            synchronized (this) {
                if (native_id != 0)
                    nativeChangeResolution(native_id, width, height);
            }
        };
        runOnExecutor(runnable);
    }

    public boolean PTZControl(int control, int direction){
        return  nativePTZControl(native_id, control, direction);
    }

    public boolean PTZPreset(int code, int preset){
        return  nativePTZPreset(native_id, code, preset);
    }

    public boolean Reset(){
        return nativeReset(native_id);
    }

    public void setPTZPosition(int pan, int tilt, int zoom){
        nativeSetPTZPosition(native_id, pan, tilt, zoom);
    }

    public int getPTZPosition(int id) {
        return nativeGetPTZPosition(native_id, id);
    }

    @Override
    public boolean Start(int width, int height, int fps, int bitrate, int format, boolean use_hardware_decode) {
        if(native_id ==0)
            return false;


        boolean ret = nativeOpenDevice(native_id, width, height, fps, bitrate, format, use_hardware_decode);
        if(ret)
            connected = true;
        return ret;
    }

    @Override
    public void request_keyframe(boolean useCurrentThread) {
        // The direct path calls native code on the caller's thread, without the lock or the zero
        // check that the posted path uses.
        if (useCurrentThread) {
            nativeRequestKeyframe(native_id);
        } else {
            Runnable runnable = () -> {
                synchronized (this) {
                    if (native_id != 0)
                        nativeRequestKeyframe(native_id);
                }
            };
            runOnExecutor(runnable);
        }
    }
    @Override
    public void Stop() {
        nativeStop(native_id);
    }

    @Override
    public void Release() {
        // Shares the instance lock with the posted tasks, so none of them can run halfway through
        // the release.
        synchronized (this) {
            nativeRelease(native_id);
            native_id = 0;
        }
    }

    public static native long nativeCreateInstance(String device_name, byte channel, UVCConsumer callback);
    public static native boolean nativeOpenDevice(long native_id, int width, int height, int fps, int bitrate, int format, boolean use_hardware_decode);
    public static native void nativeRequestKeyframe(long native_id);
    public static native void nativeStop(long native_id);
    public static native void nativeRelease(long native_id);
    public static native boolean nativeReset(long native_id);
    public static native void nativeChangeBitrate(long native_id, int bitrate);
    public static native void nativeChangeResolution(long native_id, int width, int height);
    public static native boolean nativePTZControl(long native_id, int control_type, int direction);
    public static native boolean nativePTZPreset(long native_id, int preset, int control);
    public static native void nativeSetPTZPosition(long native_id, int pan, int tilt, int zoom);
    public static native int nativeGetPTZPosition(long native_id, int axis);

};
