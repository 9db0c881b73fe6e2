/*
 * Wraps a native UVC camera driver reached through JNI, and turns typed Java calls into byte
 * payloads for camera controls. The constructor registers a weak reference to the object with the
 * native side and records in isOpen whether that worked. Each setter checks its arguments, packs
 * them into a byte array (multi-byte numbers go low byte first) and passes it to setParameters
 * with a unit id and control selector. Getters read replies back through getParameters. The native
 * side posts events through postEventFromNative onto an EventHandler, which hands preview frames
 * to the current PreviewCallback. The static initializer must load the library and call
 * native_init before any instance exists, and the *Sync methods queue their setter on one shared
 * single-thread executor.
 */
package com.raldatro.uvc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频硬件抽象层
 */
public class Uvc {
    public static final byte
            MAIN_STREAM = 0,
            SUB_STREAM = 1,
            THIRD_STREAM = 2;

    /**
     * Codec codes accepted by setStreamEncodeType, which allows exactly these three values;
     * setStreamBitRate picks its QP and bit-rate ranges by them.
     */
    public static final byte CODEC_MJPEG = 1;
    public static final byte CODEC_H264 = 5;
    public static final byte CODEC_H265 = 7;

    /**
     * Camera ids given to the constructor; startPtz and stopPtz refuse with -2 when mCameraID
     * equals ID_HDMI.
     */
    public static final int ID_HDMI = 0;
    public static final int ID_LOCAL = 1;

    /**
     * Key codes for startPtz, stopPtz and showInnerMenu; PTZ_STOP and ESC are not handled by
     * either PTZ method, so passing them returns -1.
     */
    public static final byte PTZ_STOP = 0X0;
    public static final byte PTZ_UP = 0X1;
    public static final byte PTZ_DOWN = 0X2;
    public static final byte PTZ_LEFT = 0X3;
    public static final byte PTZ_RIGHT = 0X4;
    public static final byte PTZ_UP_LEFT = 0X5;
    public static final byte PTZ_UP_RIGHT = 0X6;
    public static final byte PTZ_DOWN_LEFT = 0X7;
    public static final byte PTZ_DOWN_RIGHT = 0X8;
    public static final byte HOME_OK = 0X9;
    public static final byte ESC = 0XA;
    public static final byte MENU_SHOW = 0XB;
    public static final byte MENU_HIDE = 0XC;
    public static final byte ZOOM_ADD = 0XD;
    public static final byte ZOOM_DEC = 0XE;

    public static final String TAG = "UVC_CAMERA";

    public static final char
            UVC_CAMERA_TERMINAL_ID = 1,
            UVC_EXTENSION_UNIT_ID = 3,
            UVC_INTF_CONTROL = 0;

    public static final char UVC_SET_CUR = 0x1;
    public static final char UVC_GET_CUR = 0x81;
    public static final char UVC_RC_UNDEFINED = 0x00;

    public static final char PANTILT_RELATIVE_CTR = 0x05;
    public static final char UVC_CT_ZOOM_RELATIVE_CONTROL = 0x0C;

    //XU Unit's control selector
    public static final char
            XU_CONTROL_FLIP = 0x01,
            XU_CONTROL_PTZ_CONTROL = 0x08,
            XU_CONTROL_OSD_DATE = 0x0c,
            XU_CONTROL_OSD_STRING = 0x0b,
            XU_CONTROL_UPDATE = 0x09,
            XU_CONTROL_TIME_SYNC = 0x05,
            XU_CONTROL_FOCUS_MODE = 0x06,
            XU_CONTROL_DEFAULTENV = 0x0a,
            XU_CONTROL_PRESET_CONTROL = 0x07,
            XU_CONTROL_ENCODE_IDR = 0x0D,
            XU_CONTROL_ENCODE_PROFILE = 0x0E,
            XU_CONTROL_ENCODE_BITSRATE = 0x0F,
            XU_CONTROL_ENCODE_VIDEOSIZE = 0x10,
            XU_CONTROL_ENCODE_FRAMERATE = 0x11,
            XU_CONTROL_SUB_ENCODE_STREAMER = 0x12,
            XU_CONTROL_UART_CMD = 0x13,
            XU_CONTROL_ISP = 0x14,
            XU_CONTROL_ENCODE_CODEC = 0x15;

    /**
     * Value of Message.what that EventHandler treats as a preview frame whose obj is the frame's
     * byte array.
     */
    public static final int CAMERA_MSG_PREVIEW_FRAME = 0x10;

    /**
     * Shared by every instance and created once in the static initializer, so all *Sync calls from
     * all cameras run one at a time in submit order.
     */
    public static final ExecutorService executor;

    /**
     * Null only when neither the constructing thread's looper nor the main looper was found;
     * postEventFromNative then drops events.
     */
    @Nullable
    public EventHandler mEventHandler;
    @Nullable
    public PreviewCallback mPreviewCallback;
    public int mNativeContext; // accessed by native methods
    public int mCameraID;

    /**
     * Set from native_setup's result in the constructor; the object is still built when setup
     * fails, so callers must check this before use.
     */
    public boolean isOpen;
    public Uvc(int id) {
        mCameraID = id;
        mEventHandler = null;
        mPreviewCallback = null;

        // Events are delivered on the thread that built the camera when it has a looper, otherwise
        // on the main thread.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // A weak reference keeps the native side from holding this object alive;
        // postEventFromNative unwraps it and stops if it was collected.
        int ret = native_setup(new WeakReference<>(this), id);
        if (ret < 0) {
            Log.e(TAG, "open camera" + id + " failed!!!!");
            this.isOpen = false;
        } else {
            Log.d(TAG, "open camera" + id + " success!!!!");
            this.isOpen = true;
        }
    }

    /**
     * Same as the constructor, so the result may have isOpen false.
     */
    public static Uvc open(int cameraID) {
        return new Uvc(cameraID);
    }

    /**
     * Static entry for the native side, which passes back the weak reference given to
     * native_setup. It posts the event as a Message, so preview callbacks run on the handler's
     * looper thread, not the native thread.
     */
    public static void
    postEventFromNative(Object camera_ref,
                        int what, int arg1, int arg2, Object obj) {
        Uvc uvc = (Uvc) ((WeakReference) camera_ref).get();
        if (uvc == null) {
            return;
        }

        if (uvc.mEventHandler != null) {
            Message m = uvc.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            uvc.mEventHandler.sendMessage(m);
        }
    }

    public static void runOnExecutor(Runnable cmd) {
        executor.execute(cmd);
    }

    static {
        // The library must load before native_init, since native_init is itself a native method;
        // creating the executor last has no order need.
        System.loadLibrary("uvc-raldatro-jni");
        native_init();  // static call
        executor = Executors.newSingleThreadExecutor();
    }
    private final native int native_setup(Object camera_this, int id);

    private final native void native_finalize();

    public static final native void native_init(); // IMPORTANT!: static call!!

    private final native void setPreviewCallback(boolean installed);

    public native int isValidUvcCamera();

    public final native void setPreviewDisplay(Surface surface) throws IOException;

    public final native void startPreview();

    private final native void nativeStopPreview();

    public final native void release();

    private final native int setParameters(char unit, char control, byte[] data, int len);

    private final native byte[]
    setANDgetParameters(char unit, char control, char type,
                        char reqCMD, byte[] data, int dataLen) throws Exception;

    @Deprecated
    private final native byte[]
    getParameters(char control, int replyLen) throws Exception;

    private native String getSupportedFrameSizesString();

    /**
     * getter Part
     *
     **/

    /**
     * 获取本机支持的分辨率
     */
    @Nullable
    private List<Size>
    unflattenFrameSizesString(String sizesStr) {
        // Keeps only the text between the first '=' and the first ';', e.g. "k=640x480,1280x720;"
        // gives "640x480,1280x720". Without '=' it starts at index 0; the ';' must be present
        // after the '=' or substring throws.
        String composedSizeStr = sizesStr.substring(sizesStr.indexOf('=') + 1, sizesStr.indexOf(';'));
        return splitSize(composedSizeStr);
    }

    @Nullable
    public List<Size>
    getSupportedFrameSizes() {
        // Returns null when the native list yields no parsable sizes.
        String str = getSupportedFrameSizesString();
        return unflattenFrameSizesString(str);
    }

    @Nullable
    public String
    getCameraVersion() {
        StringBuilder builder = new StringBuilder();
        byte[] buff = null;
        Locale locale = Locale.US;

        try {
            // Asks for a 22-byte reply; byte 0 is skipped and three 7-byte groups start at indices
            // 1, 8 and 15.
            buff = getParameters(XU_CONTROL_UPDATE, 22);
        } catch (Exception e) {
            Log.e(TAG, "get version failed");
        }

        if (buff != null) {
            // A zero first byte marks an empty group and yields "S-"; otherwise the group prints
            // as "SVa.b.c d-e-f". The fourth and fifth bytes form one 16-bit value, high byte
            // first, with the low byte masked so it doesn't sign-extend: bytes 1,2,3,0x01,0xF4,5,6
            // give "SV1.2.3 500-5-6". Groups are appended with no separator.
            if (buff[1] == 0) {
                builder.append("S-");
            } else {
                String ver = String.format(locale, "SV%d.%d.%d %d-%d-%d", buff[1], buff[2], buff[3],
                        ((buff[4] << 8) | (buff[5] & 0xff)), buff[6], buff[7]);
                builder.append(ver);
            }

            if (buff[8] == 0) {
                builder.append("S-");
            } else {
                String ver = String.format(locale, "SV%d.%d.%d %d-%d-%d", buff[8], buff[9], buff[10],
                        ((buff[11] << 8) | (buff[12] & 0xff)), buff[13], buff[14]);
                builder.append(ver);
            }

            if (buff[15] == 0) {
                builder.append("S-");
            } else {
                String ver = String.format(locale, "SV%d.%d.%d %d-%d-%d", buff[15], buff[16], buff[17],
                        ((buff[18] << 8) | (buff[19] & 0xff)), buff[20], buff[21]);
                builder.append(ver);
            }

            return builder.toString();
        } else {
            return null;
        }
    }

    @Nullable
    public byte[] getISP() {
        try {
            // Returns the raw 16-byte ISP reply, or null when the read throws.
            return getParameters(XU_CONTROL_ISP, 16);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * setter Part
     *
     **/

    public int setStreamVideoSize(byte streamChannelIndex, Size size) {
        // Payload is stream index, then width and height as 16-bit little-endian values: 1920x1080
        // gives 0x80,0x07,0x38,0x04. Bits above 16 are dropped.
        byte[] streamVideoSize = new byte[5];
        streamVideoSize[0] = streamChannelIndex;
        streamVideoSize[1] = (byte) (size.width & 0xFF);
        streamVideoSize[2] = (byte) (size.width >> 8 & 0xFF);
        streamVideoSize[3] = (byte) (size.height & 0xFF);
        streamVideoSize[4] = (byte) (size.height >> 8 & 0xFF);
        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_VIDEOSIZE, streamVideoSize, streamVideoSize.length);
    }

    /**
     * Queues the call on the shared executor and returns at once; the native result is discarded,
     * and size is read when the task runs.
     */
    public void setStreamVideoSizeSync(byte streamChannelIndex, Size size) {
        runOnExecutor(() -> setStreamVideoSize(streamChannelIndex, size));
    }

    public int setStreamVideoSize(byte streamChannelIndex, int width, int height) {
        return setStreamVideoSize(streamChannelIndex, new Size(width, height));
    }

    public int setStreamProfile(byte stream, byte profile, byte frameRateMode) {
        byte param[] = new byte[3];
        // Checks are made before anything is sent; stream itself is not range-checked.
        if (profile < 0 || profile > 2) {
            throw new IllegalArgumentException("the stream profile must be between 0 and 2.");
        }

        if (frameRateMode < 0 || frameRateMode > 2) {
            throw new IllegalArgumentException("the stream frame rate mode must be between 0 and 2.");
        }
        param[0] = stream;
        param[1] = profile;
        param[2] = frameRateMode;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_PROFILE, param, param.length);
    }


    public int setStreamEncodeType(byte stream, byte encodec) {
        byte param[] = new byte[2];

        // The three allowed values equal CODEC_MJPEG, CODEC_H264 and CODEC_H265.
        if (encodec != 0x1 && encodec != 0x5 && encodec != 0x7) {
            throw new IllegalArgumentException("encode type must be 1-MJPEG 5-H264 7-H265.");
        }

        param[0] = stream;
        param[1] = encodec;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_CODEC, param, param.length);

    }

    public int setStreamIDR(byte stream, int idrPeriod) {
        byte param[] = new byte[3];

        // The period must fit two bytes; 300 (0x012C) is sent as 0x2C,0x01.
        if (idrPeriod < 0 || idrPeriod > 65535)    //65535=0xFFFF
        {
            throw new IllegalArgumentException("the stream IDR must be between 0 and 65535.");
        }
        param[0] = stream;
        param[1] = (byte) (idrPeriod & 0xff);
        param[2] = (byte) ((idrPeriod >> 8) & 0xff);

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_IDR, param, param.length);
    }

    public void setStreamIDRSync(byte stream, int idrPeriod) {
        runOnExecutor(() -> setStreamIDR(stream, idrPeriod));
    }

    public void setStreamVideoSizeSync(byte streamChannelIndex, int width, int height) {
        runOnExecutor(() -> setStreamVideoSize(streamChannelIndex, width, height));
    }

    public int setStreamFrameRate(byte stream, byte frameRate) {
        byte param[] = new byte[2];

        if (frameRate < 1 || frameRate > 30) {
            throw new IllegalArgumentException("range must be between 1 and 30.");
        }
        param[0] = stream;
        param[1] = frameRate;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_FRAMERATE, param, param.length);
    }

    // 最小 最大 qp  [0~51] -> h264/h265, [1~99] -> mjpeg
    public int setStreamBitRate(byte stream, byte codec, byte mode, byte minqp, byte maxqp,
                                int bitRate) {
        byte param[] = new byte[8];

        if (mode < 0 || mode > 2) {
            throw new IllegalArgumentException("the stream RC Mode must be between 0 and 2.");
        }

        if ((codec == CODEC_H264 || codec == CODEC_H265) && (minqp < 0 || minqp > 51)) {
            throw new IllegalArgumentException("the stream min QP must be between 0 and 51.");
        } else if (codec == CODEC_MJPEG && (minqp < 1 || minqp > 99)) {
            throw new IllegalArgumentException("the stream min QP must be between 1 and 99.");
        }


        if ((codec == CODEC_H264 || codec == CODEC_H265) && (maxqp < 0 || maxqp > 51)) {
            throw new IllegalArgumentException("the stream max QP must be between 0 and 51.");
        } else if (codec == CODEC_MJPEG && (maxqp < 1 || maxqp > 99)) {
            throw new IllegalArgumentException("the stream max QP must be between 1 and 99.");
        }

        if (minqp > maxqp) {
            throw new IllegalArgumentException("the stream min QP < max QP.");
        }

        // The bit-rate range depends on codec: H.264/H.265 take 32..10240 and MJPEG takes
        // 10240..102400, so 10240 is valid for both.
        if ((codec == CODEC_H264 || codec == CODEC_H265) && (bitRate < 32 || bitRate > 10240)) {
            throw new IllegalArgumentException("the stream bit rate must be between 32 and 10240");
        } else if (codec == CODEC_MJPEG && (bitRate < 10240 || bitRate > 102400)) {
            throw new IllegalArgumentException("the stream bit rate must be between 10240 and 102400.");
        }

        param[0] = stream;
        param[1] = mode;
        param[2] = minqp;
        param[3] = maxqp;
        // All four bytes go out low byte first: 4096 (0x1000) is sent as 0x00,0x10,0x00,0x00.
        param[4] = (byte) (bitRate & 0xff);
        param[5] = (byte) ((bitRate >> 8) & 0xff);
        param[6] = (byte) ((bitRate >> 16) & 0xff);
        param[7] = (byte) ((bitRate >> 24) & 0xff);


        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_ENCODE_BITSRATE, param, param.length);
    }

    public void setStreamBitRateSync(byte stream, byte codec, byte mode, byte minqp, byte maxqp,
                                     int bitRate) {
        runOnExecutor(() -> setStreamBitRate(stream, codec, mode, minqp, maxqp, bitRate));
    }

    public int syncTime(int year, byte month, byte day, byte hour, byte minute, byte second) {
        byte param[] = new byte[7];

        // Year takes two bytes, low first; the other fields are sent as given, with no range
        // checks.
        param[0] = (byte) (year & 0xff);
        param[1] = (byte) ((year >> 8) & 0xff);
        param[2] = month;
        param[3] = day;
        param[4] = hour;
        param[5] = minute;
        param[6] = second;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_TIME_SYNC, param, param.length);
    }

    public int callPreset(int value) {
        byte param[] = new byte[2];

        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("the preset positon must be between 0 and 254.");
        }

        // The first byte selects the preset action, shared by callPreset (2), clearPreset (1) and
        // setPreset (0); the second is the position, and any 0..255 value passes the check.
        param[0] = 0x02;
        param[1] = (byte) value;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_PRESET_CONTROL, param, param.length);
    }

    public int clearPreset(int value) {
        byte param[] = new byte[2];

        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("the preset positon must be between 0 and 254.");
        }

        param[0] = 0x01;
        param[1] = (byte) value;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_PRESET_CONTROL, param, param.length);
    }

    public int setPreset(int value) {
        byte param[] = new byte[2];

        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("the preset positon must be between 0 and 254.");
        }

        param[0] = 0x00;
        param[1] = (byte) value;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_PRESET_CONTROL, param, param.length);
    }

    /**
     * Uses the same PTZ control selector as startPtz, but with first byte 0x00 and the key
     * MENU_SHOW or MENU_HIDE in the second.
     */
    public int showInnerMenu(boolean value) {
        byte param[] = new byte[2];
        int key;

        if (value) {
            key = MENU_SHOW;
        } else {
            key = MENU_HIDE;
        }

        param[0] = 0x00;
        param[1] = (byte) key;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_PTZ_CONTROL, param, param.length);
    }

    /**
     * Returns -2 for the HDMI camera and -1 for keys with no case, such as PTZ_STOP or MENU_SHOW.
     * Direction keys and HOME_OK send two bytes to the extension unit. The zoom keys send three
     * bytes to the camera terminal's relative zoom control.
     */
    public int startPtz(byte key) {
        byte[] data = null;
        int dataLen = 0;
        char event = 0;
        char uvcPanControl = 0;

        if (mCameraID == ID_HDMI) {
            return -2;
        }

        switch (key) {
            case PTZ_UP:
            case PTZ_DOWN:
            case PTZ_LEFT:
            case PTZ_RIGHT:
            case PTZ_UP_LEFT:
            case PTZ_UP_RIGHT:
            case PTZ_DOWN_LEFT:
            case PTZ_DOWN_RIGHT:
            case HOME_OK:
                // The buffer holds four bytes, but only dataLen of them are passed to
                // setParameters.
                data = new byte[4];
                data[0] = 0x32;
                data[1] = key;
                dataLen = 2;
                event = XU_CONTROL_PTZ_CONTROL;
                uvcPanControl = UVC_EXTENSION_UNIT_ID;
                break;
            case ZOOM_ADD:
                data = new byte[4];
                // ZOOM_ADD and ZOOM_DEC differ only in this first byte: 0x01 here and 0xFF there.
                data[0] = 0x01;
                data[1] = 0x00;
                data[2] = 0x10;
                dataLen = 3;
                event = UVC_CT_ZOOM_RELATIVE_CONTROL;
                uvcPanControl = UVC_CAMERA_TERMINAL_ID;
                break;
            case ZOOM_DEC:
                data = new byte[4];
                data[0] = (byte) 0xFF;
                data[1] = 0x00;
                data[2] = 0x10;
                dataLen = 3;
                event = UVC_CT_ZOOM_RELATIVE_CONTROL;
                uvcPanControl = UVC_CAMERA_TERMINAL_ID;
                break;
        }

        if (dataLen == 0) {
            return -1;
        }
        return setParameters(uvcPanControl, event, data, dataLen);
    }

    /**
     * Mirrors startPtz: a direction stop sends second byte 0x00 instead of the key. Zoom stop
     * sends three zero bytes. HOME_OK has no case here, so it returns -1.
     */
    public int stopPtz(byte key) {
        byte[] data = null;
        int dataLen = 0;
        char event = 0;
        char uvcPanControl = 0;

        if (mCameraID == ID_HDMI) {
            return -2;
        }

        switch (key) {
            case PTZ_UP:
            case PTZ_DOWN:
            case PTZ_LEFT:
            case PTZ_RIGHT:
            case PTZ_UP_LEFT:
            case PTZ_UP_RIGHT:
            case PTZ_DOWN_LEFT:
            case PTZ_DOWN_RIGHT:
                data = new byte[4];
                data[0] = 0x32;
                data[1] = 0x00;
                dataLen = 2;
                event = XU_CONTROL_PTZ_CONTROL;
                uvcPanControl = UVC_EXTENSION_UNIT_ID;
                break;
            case ZOOM_ADD:
            case ZOOM_DEC:
                data = new byte[4];
                data[0] = 0x00;
                data[1] = 0x00;
                data[2] = 0x00;
                dataLen = 3;
                event = UVC_CT_ZOOM_RELATIVE_CONTROL;
                uvcPanControl = UVC_CAMERA_TERMINAL_ID;
                break;
        }

        if (dataLen == 0) {
            return -1;
        }
        return setParameters(uvcPanControl, event, data, dataLen);
    }

    /**
     * Each wrapper below only supplies the item code setISP puts in byte 0; the value's meaning
     * and range are left to the device.
     */
    public int setExposureMode(int value) {
        return setISP((byte) 0x0, value);
    }

    public int setExpComp(int value) {
        return setISP((byte) 0x1, value);
    }

    public int setAntiflicker(int value) {
        return setISP((byte) 0x3, value);
    }

    public int setGainLimit(int value) {
        return setISP((byte) 0x4, value);
    }

    public int setDRC(int value) {
        return setISP((byte) 0x5, value);
    }

    public int setWhiteBalanceMode(int value) {
        return setISP((byte) 0x6, value);
    }

    public int setSaturation(int value) {
        return setISP((byte) 0x7, value);
    }

    public int setHue(int value) {
        return setISP((byte) 0x8, value);
    }

    public int setAwbSens(int value) {
        return setISP((byte) 0x9, value);
    }

    /**
     * Blue uses item 0x0b and red uses 0x0a, so the two codes run in the opposite order to the
     * method order.
     */
    public int setBlueGainTuning(int value) {
        return setISP((byte) 0xb, value);
    }

    public int setRedGainTuning(int value) {
        return setISP((byte) 0xa, value);
    }

    public int setLuminance(int value) {
        return setISP((byte) 0xc, value);
    }

    public int setContrast(int value) {
        return setISP((byte) 0xd, value);
    }

    public int setSharpness(int value) {
        return setISP((byte) 0xe, value);
    }

    public int setGamma(int value) {
        return setISP((byte) 0xf, value);
    }

    public int setBacklight(int value) {
        return setISP((byte) 0x02, value);
    }

    public int setDCI(int value) {
        return setISP((byte) 0x10, value);
    }

    public int setLDC(int value) {
        return setISP((byte) 0x11, value);
    }

    public int set2DNR(int value) {
        return setISP((byte) 0x15, value);
    }

    public int set3DNR(int value) {
        return setISP((byte) 0x16, value);
    }

    public int setBWMode(int value) {
        return setISP((byte) 0x12, value);
    }

    public int setFlipHorizontal(int value) {
        return setISP((byte) 0x13, value);
    }

    public int setFlipVertical(int value) {
        return setISP((byte) 0x14, value);
    }

    public int setHotPixel(int value) {
        return setISP((byte) 0x17, value);
    }

    public int setStyle(int value) {
        return setISP((byte) 0x18, value);
    }

    public int setISP(byte item, int value) {
        // Always sends a 16-byte payload: the item in byte 0, then the low three bytes of value,
        // low first, so 0x012345 becomes 0x45,0x23,0x01. The top byte of value and bytes 4..15 are
        // sent as zero.
        byte param[] = new byte[16];

        param[0] = item;
        param[1] = (byte) (value & 0xff);
        param[2] = (byte) ((value >> 8) & 0xff);
        param[3] = (byte) ((value >> 16) & 0xff);

        return setParameters((char) UVC_EXTENSION_UNIT_ID, XU_CONTROL_ISP, param, param.length);

    }

    public int setVideoFlip(byte flipValue) {
        byte[] data = new byte[1];
        // Only one byte is sent, so the value must be in 0..3.
        if (flipValue < 0 || flipValue > 3) {
            throw new IllegalArgumentException("the flip type must be between 0 and 3.");
        }
        data[0] = flipValue;
        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_FLIP, data, data.length);
    }

    public int setStringOSD(byte index, int fontSize, int r, int g, int b, int x, int y,
                            String osdString) {
        // Layout is 7 header bytes (index, font size, R, G, B, x, y) followed by the string bytes
        // from offset 7. With at most 46 string bytes, 7+46 = 53 fits exactly, and unused trailing
        // bytes stay zero.
        byte[] data = new byte[53];

        if (fontSize < 0 || fontSize > 164) {
            throw new IllegalArgumentException("the osd font size must be between 0 and 164.");
        }

        if (r < 0 || r > 256) {
            throw new IllegalArgumentException("the color R must be between 0 and 255.");
        }

        if (g < 0 || g > 256) {
            throw new IllegalArgumentException("the color G must be between 0 and 255.");
        }

        if (b < 0 || b > 256) {
            throw new IllegalArgumentException("the color B must be between 0 and 255.");
        }

        if (y < 0 || y > 250) {
            throw new IllegalArgumentException("the position Y must be between 0 and 250.");
        }

        if (x < 0 || x > 250) {
            throw new IllegalArgumentException("the position X must be between 0 and 250.");
        }

        // The length check runs on the string as passed, before URL decoding.
        if (osdString.getBytes().length > 46) {
            throw new IllegalArgumentException("The length of OSD string is less than 46.");
        }

        data[0] = index;
        data[1] = (byte) fontSize;
        data[2] = (byte) r;
        data[3] = (byte) g;
        data[4] = (byte) b;
        data[5] = (byte) x;
        data[6] = (byte) y;

        try {
            // The one-argument URLDecoder.decode uses the platform default charset and throws
            // IllegalArgumentException on a bad %-escape; any exception here returns -1 without
            // sending.
            osdString = URLDecoder.decode(osdString);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        byte[] stringBytes = osdString.getBytes();
        System.arraycopy(stringBytes, 0, data, 7, stringBytes.length);

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_OSD_STRING, data, data.length);
    }

    public int setDateOSD(byte index, int fontSize, int r, int g, int b, int x, int y) {
        // Same seven header bytes as setStringOSD but with no text, sent to the date OSD selector.
        byte[] data = new byte[7];

        if (fontSize < 0 || fontSize > 164) {
            throw new IllegalArgumentException("the osd font size must be between 0 and 164.");
        }

        if (r < 0 || r > 256) {
            throw new IllegalArgumentException("the color R must be between 0 and 255.");
        }

        if (g < 0 || g > 256) {
            throw new IllegalArgumentException("the color G must be between 0 and 255.");
        }

        if (b < 0 || b > 256) {
            throw new IllegalArgumentException("the color B must be between 0 and 255.");
        }

        if (y < 0 || y > 250) {
            throw new IllegalArgumentException("the position Y must be between 0 and 250.");
        }

        if (x < 0 || x > 250) {
            throw new IllegalArgumentException("the position X must be between 0 and 250.");
        }

        data[0] = index;
        data[1] = (byte) fontSize;
        data[2] = (byte) r;
        data[3] = (byte) g;
        data[4] = (byte) b;
        data[5] = (byte) x;
        data[6] = (byte) y;

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_OSD_DATE, data, data.length);
    }

    public int sendUpgradeCmd() {
        byte[] data = new byte[0];
        // Sends an empty payload; only the selector is passed to the device.
        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_UPDATE, data, data.length);
    }

    public int sendUartCmd(byte index, byte[] cmd) {
        // Index goes in byte 0 and the command in bytes 1..52; a 52-byte command fills the 53-byte
        // buffer, and shorter ones are padded with zeros.
        byte[] data = new byte[53];

        data[0] = index;

        if (cmd.length > 52 || index > 52) {
            throw new IllegalArgumentException("The length of uart command is less than 52.");
        }

        System.arraycopy(cmd, 0, data, 1, cmd.length);

        return setParameters(UVC_EXTENSION_UNIT_ID, XU_CONTROL_UART_CMD, data, data.length);
    }

    public int openStream(byte streamIndex) {
        byte[] data = new byte[2];
        data[0] = streamIndex;
        // The second byte is always 1; the stream index must be 0..2, matching MAIN_STREAM,
        // SUB_STREAM and THIRD_STREAM.
        data[1] = 1;

        if (streamIndex < 0 || streamIndex > 2) {
            throw new IllegalArgumentException("the stream type must be 0-main stream 1- sub stream 2-third stream.");
        }

        return setParameters((char) UVC_EXTENSION_UNIT_ID, XU_CONTROL_SUB_ENCODE_STREAMER, data, data.length);
    }

    public int setFocusMode(byte focusMode) {
        byte[] data = new byte[1];

        if (focusMode < 0 || focusMode > 2) {
            throw new IllegalArgumentException("the focus mode must be between 0 and 2.");
        }

        data[0] = focusMode;

        return setParameters((char) UVC_EXTENSION_UNIT_ID, XU_CONTROL_FOCUS_MODE, data, data.length);
    }

    public int setDefault() {
        byte[] data = new byte[1];
        // Sends a single zero byte to the default-settings selector.
        return setParameters((char) UVC_EXTENSION_UNIT_ID, XU_CONTROL_DEFAULTENV, data, data.length);
    }

    public final void stopPreview() {
        nativeStopPreview();
    }

    /**
     * The field is stored before native delivery is switched on, so the first frame already finds
     * the callback. EventHandler reads the field when each message is handled, so clearing it also
     * stops frames already queued.
     */
    public final void setPreviewCallback(PreviewCallback cb) {
        mPreviewCallback = cb;
        if (cb != null) {
            Log.d(TAG, "preview call back is not null");
        }
        setPreviewCallback(cb != null);
    }

    public int setPreviewSize(Size size) {
        // The preview size is set by resizing stream 0, the main stream.
        return setStreamVideoSize((byte) 0, size);
    }

    @Deprecated
    public final void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        // A null holder passes a null Surface through to the native method.
        if (holder != null) {
            Log.e(TAG, "Enter setPreviewDisplay");
            setPreviewDisplay(holder.getSurface());
        } else {
            setPreviewDisplay((Surface) null);
        }
    }

    @Override
    public void finalize() {
        // Runs release when the garbage collector finalizes the object.
        release();
    }

    //Interface Part
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, Uvc camera);
    }

    /**
     * Non-static inner class, so it reads the outer camera's mPreviewCallback on each message
     * rather than capturing one at construction.
     */
    public class EventHandler extends Handler {
        public Uvc mUvc;

        public EventHandler(Uvc camera, Looper looper) {
            super(looper);
            mUvc = camera;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CAMERA_MSG_PREVIEW_FRAME:
                    // Copying to a local means a callback cleared on another thread between the
                    // null check and the call can't cause a NullPointerException.
                    PreviewCallback cb = mPreviewCallback;
                    if (cb != null) {
                        cb.onPreviewFrame((byte[]) msg.obj, mUvc);
                    }
                    return;

                default:
                    Log.d(TAG, "Unknown message type " + msg.what);
                    return;
            }
        }
    }

    /**
     * Inner class, so instances are created from within a Uvc instance, as strToSize does.
     */
    public class Size {
        public int width;
        public int height;

        public Size(int w, int h) {
            width = w;
            height = h;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Size &&
                    width == ((Size) obj).width &&
                    height == ((Size) obj).height;
        }

        @Override
        public int hashCode() {
            // Built only from width and height, the same two fields equals compares, so equal
            // sizes hash alike for ArrayList.contains and hashed collections.
            return width * 32713 + height;
        }

    }

    @Nullable
    private ArrayList<Size> splitSize(String str) {
        // Splits on ',' and parses each entry. Unparsable entries and duplicates (by Size.equals)
        // are left out, and an empty result becomes null rather than an empty list.
        if (str == null) {
            return null;
        }
        TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(str);
        ArrayList<Size> sizeList = new ArrayList<>();
        for (String s : splitter) {
            Size size = strToSize(s);
            if (size != null && !sizeList.contains(size)) {
                sizeList.add(size);
            }
        }
        return (sizeList.size() == 0 ? null : sizeList);
    }

    @Nullable
    private Size strToSize(String s) {
        if (s == null) {
            return null;
        }
        // Splits at the first 'x': "640x480" gives 640 and 480. Entries without 'x' are logged and
        // give null. Non-numeric parts make parseInt throw NumberFormatException, which is not
        // caught here.
        int pos = s.indexOf('x');
        if (pos != -1) {
            String width = s.substring(0, pos);
            String height = s.substring(pos + 1);
            return new Size(Integer.parseInt(width),
                    Integer.parseInt(height));
        }
        Log.e(TAG, "Invalid size parameter string=" + s);
        return null;
    }
}
