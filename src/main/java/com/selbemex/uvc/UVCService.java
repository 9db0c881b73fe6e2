/*
 * Bound Android service that owns a UVCH264Camera on a /dev/video device, exposes its controls
 * through the binder stub, and sends captured data to every registered client callback. Binding
 * loads capture settings from preferences, picks a device path and schedules startCamera one
 * second later. startCamera retries opening, with resets, pauses and device rescans, until it
 * succeeds or gives up. The camera calls back into this service as its UVCConsumer, and each H.264
 * NAL unit rearms a watchdog that closes, resets and reopens the camera. The binder methods, the
 * retry loop and the watchdog all share camera_opened and mCamera.
 */
package com.selbemex.uvc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.selbemex.IUVCAidlCallback;
import com.selbemex.IUVCAidlInterface;
import com.selbemex.SELBEMEXPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.webrtc.UVCConsumer;
import org.webrtc.UVCH264Camera;

public class UVCService extends Service implements UVCConsumer {
    public final String TAG = UVCService.class.getSimpleName();

    /**
     * Set true only by a successful Start. It gates the watchdog and the retry loop, and decides
     * whether binder Start reconfigures the camera or opens it.
     */
    public boolean camera_opened;
    public boolean ish265;
    public int tried;

    public String camera_name;
    public byte bunit_id = 0;
    /**
     * Defaults until onBind loads preferences; binder Start overwrites them again, and every later
     * open, including watchdog restarts, uses the current values.
     */
    public int width = 1920;
    public int height = 1080;
    public int framerate = 30;
    public int bitrate = 2048;
    /**
     * Passed as the profile argument of UVCH264Camera.Start; binder Start fills it from its
     * keyframe parameter.
     */
    public int profile = 8;
    public RemoteCallbackList<IUVCAidlCallback> remoteCallbackList = new RemoteCallbackList<>();
    public UVCH264Camera mCamera;

    /**
     * Created with the service on the main thread, so the delayed start and the watchdog both run
     * on the main looper.
     */
    public Handler mHandler = new Handler();

    /* 保险期间，当持续10s未获取到数据时，重置uvc设备 */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the restart when the camera was stopped or released deliberately, since both
            // paths clear camera_opened.
            if (camera_opened) {
                // closeCamera leaves mCamera null and camera_opened false, which lets startCamera
                // build and open a fresh instance.
                closeCamera();
                boolean ret = resetCamera();
                if (ret) {
                    startCamera();
                } else {
                    Log.d(TAG, "reset camera failed");
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        SELBEMEXPreferences pref = new SELBEMEXPreferences(this);
        width = pref.getVideoWidthCamera();
        height = pref.getVideoHeightCamera();
        framerate = pref.getFpsCamera();
        bitrate = pref.getBandwidthCamera();

        camera_name = getDefaultH264Camera();
        // Posting with a delay lets onBind return the binder without waiting on startCamera's
        // blocking retries.
        mHandler.postDelayed(() -> {
            startCamera();
        }, 1000);

        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops and releases the camera once the clients have unbound.
        closeCamera();
        return super.onUnbind(intent);
    }

    private void closeCamera() {
        Log.d(TAG, "close camera");
        // Stop applies only to an opened camera, while Release runs whenever an instance exists,
        // such as one left after Stop.
        if (camera_opened) {
            mCamera.Stop();
        }
        camera_opened = false;
        if (mCamera != null) {
            mCamera.Release();
            mCamera = null;
        }
    }

    private String getDefaultH264Camera() {
        String camera = "";
        String path;
        File file;
        // Takes the first of /dev/video0 to /dev/video9 that exists and is not a directory; for
        // example, if only video2 and video3 exist, it returns /dev/video2.
        for (int i = 0; i < 10; i++) {
            path = "/dev/video" + i;
            file = new File(path);
            if (file.exists() && !file.isDirectory()) {
                camera = path;
                break;
            }
        }
        // With no match it still returns /dev/video0, so a missing device shows up later as a
        // failed Start.
        if (camera == null || camera.length() <= 0) {
            camera = "/dev/video0";
        }
        return camera;
    }

    private boolean resetCamera() {
        // Uses a temporary instance, so a reset works whether or not mCamera exists; the instance
        // is released before returning.
        UVCH264Camera h264Camera = new UVCH264Camera(camera_name, (byte) 0,
                this);
        boolean ret = h264Camera.Reset();
        h264Camera.Release();
        return ret;
    }

    /**
     * synchronized so the delayed start, the watchdog and binder Start cannot run two open loops
     * at once. The loop sleeps, so it blocks the calling thread for seconds while opening fails.
     */
    private synchronized void startCamera() {
        tried = 0;
        int max_tries = 4;
        // Each failed Start releases the instance and adds one to tried, and the first two
        // failures also reset the device. If those resets fail, the sixth failure finds tried at
        // 5, above max_tries 4, and breaks. If the first reset succeeds, tried jumps to 4 and
        // max_tries to 18, allowing 17 attempts. An exception from Start is only logged and leaves
        // tried unchanged.
        while (!camera_opened) {
            if (mCamera == null) {
                mCamera = new UVCH264Camera(camera_name, bunit_id, this);
            }
            if (mCamera != null && !camera_opened) {
                try {
                    if (!mCamera.Start(width, height, framerate, bitrate, profile, ish265)) {
                        Log.e(TAG, "native start error");
                        mCamera.Release();
                        mCamera = null;
                        if (tried > max_tries) {
                            break;
                        }
                        if (tried++ < 2) {
                            boolean ret = resetCamera();
                            if (ret) {
                                tried += 3;
                                max_tries = 18;
                            } else if (tried >= 3) {
                                //some devices can not be reset, so disable next
                                Log.e(TAG, "uvc camera can not be reset, disable it!");
                                break;
                            }
                        }
                    } else {
                        camera_opened = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "UVC Camera H264 encoder open failed!", e);
                }

                if (camera_opened) {
                    Log.e(TAG, "UVC Camera H264 encoder open succeeded!");
                    break;
                }
            }
            // A pass that does not break waits 100 ms. If the camera is still closed, it waits 3 s
            // more and rescans the device paths, so a device that reappears under another number
            // is picked up.
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException ignore) {
            }
            if (!camera_opened) {
                try {
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch (InterruptedException ignore) {
                }
                camera_name = getDefaultH264Camera();
            }
        }
    }

    /**
     * Returned from onBind; its methods run on binder threads against the shared mCamera, and most
     * return early or give a neutral value when mCamera is null.
     */
    public IUVCAidlInterface.Stub binder = new IUVCAidlInterface.Stub(){
        /**
         * 向ptz指定的设备发送控制指令
         * @param command 命令
         * @param value 控制位
         */
        @Override
        public boolean PTZControl(int command, int value) {
            Log.d(TAG, "PTZControl command:" + command + " step:" + value);
            if (mCamera == null) {
                return false;
            }
            return mCamera.PTZControl(command, value);
        }

        @Override
        public boolean PTZPreset(int type, int number) {
            Log.d(TAG, "PTZPreset command:" + type + " number:" + number);
            if (mCamera == null) {
                return false;
            }
            return mCamera.PTZPreset(type, number);
        }

        @Override
        public void Release() {
            Log.d(TAG, "Release");
            if (mCamera == null) {
                return;
            }
            // Releases without calling Stop and clears camera_opened, so the watchdog will not
            // reopen the camera.
            camera_opened = false;
            mCamera.Release();
            mCamera = null;
        }

        @Override
        public boolean Reset() {
            Log.d(TAG, "Reset");

            // Without an instance it resets through a temporary one and reports true whatever that
            // reset returned.
            if (mCamera == null) {
                resetCamera();
                return true;
            }
            return mCamera.Reset();
        }

        @Override
        public boolean Start(int width, int height, int framerates, int birtate,
                             int keyframe, boolean ish265) {
            // The parameters shadow the fields, hence the qualified names; storing the values
            // makes later opens and watchdog restarts reuse these settings.
            UVCService.this.width = width;
            UVCService.this.height = height;
            UVCService.this.framerate = framerates;
            UVCService.this.bitrate = birtate;
            UVCService.this.profile = keyframe;
            UVCService.this.ish265 = ish265;
            Log.d(TAG, "Start width:" + width + " height:" + height
                    + " framerate:" + framerates + " bitrate:" + birtate
                    + " profile:" + keyframe);
            // An open camera only gets resolution and bitrate applied live, and frame rate,
            // profile and ish265 wait for the next open; the method returns true whether or not
            // startCamera succeeded.
            if (camera_opened) {
                change_resolution(width, height);
                change_bitrate(birtate);
            } else {
                startCamera();
            }
            return true;
        }

        @Override
        public void Stop() {
            Log.d(TAG, "Stop");
            if (mCamera == null) {
                return;
            }
            // Keeps the instance but clears camera_opened, so the watchdog skips it and a later
            // binder Start reopens it through startCamera.
            mCamera.Stop();
            camera_opened = false;
        }

        @Override
        public void registerCallback(IUVCAidlCallback callback) throws RemoteException {
            Log.d(TAG, "registerCallback");
            remoteCallbackList.register(callback);
        }

        @Override
        public void unregisterCallback(IUVCAidlCallback callback) throws RemoteException {
            Log.d(TAG, "unregisterCallback");
            remoteCallbackList.unregister(callback);
        }

        @Override
        public void change_bitrate(int bitrate) {
            if (mCamera == null) {
                Log.d(TAG, "camera not opened, error to change bitrate:" + bitrate);
                return;
            }
            Log.d(TAG, "change_bitrate:" + bitrate);
            mCamera.change_bitrate(bitrate);
        }

        @Override
        public void change_resolution(int w, int h) {
            Log.d(TAG, "change_resolution width:" + w + " height:" + h);
            if (mCamera == null) {
                return;
            }
            mCamera.change_resolution(w, h);
        }

        @Override
        public int getPTZPosition(int ptzDirection) {
            if (mCamera == null) {
                Log.d(TAG, "camera not opened, error to getPTZPosition");
                return -1;
            }
            Log.d(TAG, "getPTZPosition");
            return mCamera.getPTZPosition(ptzDirection);
        }

        @Override
        public void request_keyframe(boolean regen) {
            if (mCamera == null) {
                Log.d(TAG, "camera not opened, error to request keyframe");
                return;
            }
            Log.d(TAG, "request_keyframe force:" + regen);
            mCamera.request_keyframe(regen);
        }

        @Override
        public void setPTZPosition(int pan, int tilt, int zoom) {
            if (mCamera == null) {
                Log.d(TAG, "camera not opened, error to setPTZPosition p:" + pan + " t:" + tilt + " z:" + zoom);
                return;
            }
            Log.d(TAG, "setPTZPosition");
            mCamera.setPTZPosition(pan, tilt, zoom);
        }
    };

    @Override
    public void OnCameraCapturedData(byte[] yuv_frame, int width, int height) {
        // beginBroadcast must be paired with finishBroadcast before the next broadcast; a client
        // that throws is logged and skipped, so the rest still receive the frame.
        int N = remoteCallbackList.beginBroadcast();
        for (int i=0;i<N;i++) {
            try {
                remoteCallbackList.getBroadcastItem(i).OnCameraCapturedData(yuv_frame, width, height);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        remoteCallbackList.finishBroadcast();
    }

    @Override
    public void OnH264Nal(byte[] nal_bytes, boolean is_keyframe) {
        // restart the 10 second watchdog timer
        mHandler.removeCallbacks(resetRunnable);
        // Removing first leaves one pending watchdog. It is armed only after the first NAL
        // arrives, so a camera that never delivers data is not reset by it.
        mHandler.postDelayed(resetRunnable, 10000);

        int N = remoteCallbackList.beginBroadcast();
        for (int i=0;i<N;i++) {
            try {
                remoteCallbackList.getBroadcastItem(i).OnH264Nal(nal_bytes, is_keyframe);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        remoteCallbackList.finishBroadcast();
    }
}
