/*
 * Wraps a native HDMI streaming library, which the static block loads, and exposes its entry
 * points as static native methods plus a few Java helpers. Native code reports back through the
 * instance callbacks. These forward video frames and info messages to listeners held in static
 * fields, so one registered listener of each kind serves every instance. Start, pause and resume
 * each run their native call on a new background thread and return at once, while static flags
 * record the state on the caller's side.
 */
package com.sysavio.decodercapatest.hdmi;

import android.util.Log;

public class HDMIClient {
    public static final String THIS_FILE = "HDMIClient";
    public static final String ADTS_HEADER = "0xFF0xF10x4C0x400x100xBF0xFC";
    /**
     * Set true on the start thread just before the native start runs, and set false at the
     * beginning of stopHdmi.
     */
    public static boolean started = false;
    public static HDMIVideoListener mVideoListener;

    public static int getHdmiStreamState() {
        return getHdmiStreamStateJNI();
    }

    public HDMIClient() {
    }

    public void onNativeAudioCallBack(byte[] audioData, int size) {
    }

    public void onNativeInfo(String errorMsg) {
        // Null messages are dropped before they reach the listener or the log.
        if (errorMsg == null) {
            return;
        }
        if (mInfoListener != null) mInfoListener.infoCallBack(errorMsg);
        Log.e("NSTHDMI", "errorMsg is:" + errorMsg);
    }

    /**
     * Forwards the buffer and size unchanged; when no listener is set, frames are discarded.
     */
    public void onNativeVideoCallBack(byte[] videoBuffer, int videoSize) {
        if (mVideoListener != null) {
            mVideoListener.videoCallBack(videoBuffer, videoSize);
        }
    }

    public static native int disconnectRequestSystemInfo();

    public static native int sendHdmiUDPBroadcast(String message);

    public static native void initHdmiUDPSocket(String ip, int port, int type);

    public static native String recvHdmiUDPData();

    public static native void detoryHdmiUDPSock();

    public static native int getHdmiStreamStateJNI();

    public static native int initSystemInfoQuery(int port, int type);
    public static native int requestSystemInfo(String ip);

    public static native String getSystemInfo();

    public static native int initHdmiClient(String rootPath);

    public static native void hdmiClientNstDetory();

    public static native void nstStreamInfo(String rtspInfo);

    public static native void pauseStreamHdmiJNI();

    public static native void resumeStreamHdmiJNI();

    public static native int start(String rtspInfo, int reduceDelay);

    public static native void debugLevelJNI(int level);

    public static native int changeCodecParamsJNI(String codec);

    public static native void stop();

    /**
     * Clears the flag before the native stop, so the flag reads as stopped even while that call is
     * still running.
     */
    public static void stopHdmi() {
        Log.e(THIS_FILE, "stopHdmi");
        started = false;
        HDMIClient.stop();
    }

    public static HDMIInfoListener mInfoListener;

    public static void setHDMIInfoListener(HDMIInfoListener listener) {
        mInfoListener = listener;
    }

    public static void setHDMIVideoListener(HDMIVideoListener listener) {
        mVideoListener = listener;
    }



    public static void startHdmiThread(final String hdmi_url) {
        Log.d(THIS_FILE, "startHDMIThread start");
        Thread hdmiThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops any previous stream on this thread before setting the flag and starting
                // the new one, with reduceDelay fixed at 0.
                HDMIClient.stopHdmi();
                started = true;
                HDMIClient.start(hdmi_url, 0);
            }
        });
        hdmiThread.setName("hdmi_thread_start");
        hdmiThread.start();
        // Does not wait for the native start, which may still be running on the new thread.
        Log.e(THIS_FILE, "startHDMIThread end");

    }


    /**
     * Starts as true, so resumeStreamHdmi does nothing until pauseStreamHdmi has set it false.
     */
    public static boolean isResumeStream = true;

    public static void pauseStreamHdmi() {
        Log.e(THIS_FILE, "pauseStreamHdmi  start");
        Thread hdmiThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(THIS_FILE, "HDMIClient--->pauseStreamHdmiNative");
                pauseStreamHdmiJNI();
            }
        });
        hdmiThread.setName("pauseStreamHdmi");
        hdmiThread.start();
        // Set on the caller's thread after launch, so it changes at once even if the native pause
        // is still pending. Pause has no guard, so each call launches its own thread.
        isResumeStream = false;
    }

    public static void resumeStreamHdmi() {
        // Only the first resume after a pause reaches native code; later resumes are no-ops until
        // the next pause.
        if (isResumeStream) {
            return;
        }
        Log.e(THIS_FILE, "resumeStreamHdmi  start");
        Thread hdmiThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(THIS_FILE, "HDMIClient--->resumeStreamHdmiNative");
                resumeStreamHdmiJNI();
            }
        });
        hdmiThread.setName("resumStreamThread");
        hdmiThread.start();
        isResumeStream = true;
    }

    static {
        // Runs when the class is initialised, before any native method here can be called.
        try {
            System.loadLibrary("hdmi_jni");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void debug_level_setting(int level) {
        debugLevelJNI(level);
    }
}
