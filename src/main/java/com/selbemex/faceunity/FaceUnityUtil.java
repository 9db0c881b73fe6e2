/*
 * Holds static beauty and virtual-background settings and moves WebRTC video frames to and from
 * packed I420 byte arrays. In getBeautyVideoFrame, fillBuffer copies the frame's planes into a
 * direct buffer, buffer2byte turns that into an array, fuRenderToI420Image receives the array, and
 * i420ToVideoframe wraps the same array in a new frame with the old rotation and timestamp. init
 * sets the feature flags and tflitePath, and loads the beauty item at most once.
 */
package com.selbemex.faceunity;

import android.content.Context;
import android.util.Log;

import com.selbemex.utils.VCUtil;

import java.io.File;
import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;
import org.webrtc.YuvHelper;

public class FaceUnityUtil {
    public static final String TAG = FaceUnityUtil.class.getName();
    
    public static boolean isOpenFaceBeautification = false;
    public static boolean isOpenVirtualBackground = false;
    public static String vbg_image;
    public static String tflitePath;
    public static byte[] beautyData;
    public static boolean isCreatedEGL;
    
    public static void setFilter() {
    }
    
    public static void prepareDrawFrame() {
    
    }
    
    public static void fuRenderToI420Image(byte[] img, int w, int h) {
    
    }
    
    public static void fuRenderToI420Image(byte[] img, int w, int h, byte[] tex) {
    
    }
    
    
    public static void fuRenderToYUVImage(byte[] input_y, byte[] input_u, byte[] input_v, int strideY, int strideU, int strideV, int w, int h) {
    
    }
    
    
    /**
     * Rewinds to 0 first, so limit bytes are copied whatever the prior position was; a read-only
     * buffer gives null.
     */
    public static byte[] buffer2byte(ByteBuffer buffer) {
        buffer.position(0);
        byte[] data = new byte[buffer.limit() - buffer.position()];
        if (buffer.isReadOnly()) {
            return null;
        }
        buffer.get(data);
        return data;
    }
    
    /**
     * Writes data from index 0 and rewinds, returning the same buffer; clear leaves the limit at
     * capacity, not data.length, and data longer than capacity makes put throw
     * BufferOverflowException.
     */
    public static ByteBuffer byte2buffer(ByteBuffer buffer, byte[] data) {
        buffer.clear();
        buffer.position(0);
        buffer.put(data, 0, data.length);
        buffer.position(0);
        return buffer;
    }
    
    /**
     * Packs Y, then U, then V with no row padding, so dataBuffer needs width*height plus two
     * quarter-size planes.
     */
    public static void fillBuffer(ByteBuffer dataBuffer, VideoFrame.Buffer buffer) {
        VideoFrame.I420Buffer i420buffer = buffer.toI420();
        YuvHelper.I420Copy(
                i420buffer.getDataY(), i420buffer.getStrideY(),
                i420buffer.getDataU(), i420buffer.getStrideU(),
                i420buffer.getDataV(), i420buffer.getStrideV(), dataBuffer, i420buffer.getWidth(), i420buffer.getHeight());
        // Releases only the reference toI420 returned; the caller's frame buffer stays alive.
        i420buffer.release();
    }
    
    public static VideoFrame getBeautyVideoFrame(VideoFrame videoFrame) {
        VideoFrame.Buffer buffer = videoFrame.getBuffer();
        int w = buffer.getWidth();
        int h = buffer.getHeight();
        int rotation = videoFrame.getRotation();
        long timestampNs = videoFrame.getTimestampNs();
        // For even dimensions w*h*3/2 is the packed I420 size: 640x480 gives 460800 bytes. A
        // buffer from allocateDirect is writable, so buffer2byte returns an array here.
        ByteBuffer u_buffer = ByteBuffer.allocateDirect(w * h * 3 / 2);
        fillBuffer(u_buffer, buffer);
        byte[] u = buffer2byte(u_buffer);
        fuRenderToI420Image(u, w, h);
        VideoFrame videoFrame1 = i420ToVideoframe(u, w, h, rotation, timestampNs);
        // i420ToVideoframe gives null when it failed, and then the untouched input frame is
        // returned.
        return videoFrame1 != null ? videoFrame1 : videoFrame;
    }
    
    public static VideoFrame i420ToVideoframe(byte[] data, int width, int height, int rotation, long timestamp) {
        VideoFrame videoFrame = null;
        try {
            JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
            ByteBuffer dataY = buffer.getDataY();
            ByteBuffer dataU = buffer.getDataU();
            ByteBuffer dataV = buffer.getDataV();
            
            int ySize = width * height;
            // The V offset rounds the quarter up while both copies use ySize / 4; for 640x480,
            // ySize is 307200, U takes 76800 bytes from 307200, and V starts at 384000.
            int dataUSize = (ySize + 3) / 4;
            
            dataY.put(data, 0, ySize);
            // Rewinds after each put so readers start at byte 0.
            dataY.rewind();
            
            dataU.put(data, ySize, ySize / 4);
            dataV.put(data, ySize + dataUSize, ySize / 4);
            dataU.rewind();
            dataV.rewind();
            videoFrame = new VideoFrame(buffer, rotation, timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoFrame;
    }
    
    /**
     * Volatile so a value written on one thread is visible to others; the s-prefixed fields below
     * are not volatile.
     */
    public static volatile boolean isNeedUpdateFaceBeauty = true;
    public static volatile float mBlurLevel = 0.7f;
    public static volatile float mBlurType = 2;
    public static volatile float mCheekNarrow;
    public static volatile float mCheekSmall;
    public static volatile float mCheekThinning;
    public static volatile float mCheekV = .5f;
    public static volatile float mColorLevel = .3f;
    public static volatile float mEyeBright;
    public static volatile float mEyeEnlarging = .4f;
    public static volatile float mFaceShape = 4;
    public static volatile float mFaceShapeLevel = 1.f;
    
    public static volatile float mFilterLevel = 0.4f;
    public static volatile float mToothWhiten;
    public static volatile float mRedLevel = 0.3f;
    
    public static volatile float mIntensityChin = 0.3f;
    public static volatile float mIntensityForehead = 0.3f;
    public static volatile float mIntensityMouth = 0.4f;
    public static volatile float mIntensityNose = 0.5f;
    
    public static float sMicroPouch;
    public static float sMicroCanthus;
    public static float sMicroEyeSpace = 0.5f;
    public static float sMicroEyeRotate = 0.5f;
    public static float sMicroLongNose = 0.5f;
    public static float sMicroPhiltrum = 0.5f;
    public static float sMicroNasolabialFolds;
    public static float sMicroSmile;
    
    //filter
    public static volatile String sFilterName = "ziran2";
    
    public static int sFaceBeautyItemHandle;
    public static int mFrameId = 0;
    public static boolean isInited = false;
    public static final int ITEM_ARRAYS_FACE_BEAUTY_INDEX = 0;
    public static int[] mItemsArray = new int[1];
    
    
    public static void init(Context context, boolean fu_enable, boolean open_vb, String vbg_image) {
        isOpenFaceBeautification = fu_enable;
        isOpenVirtualBackground = open_vb;
        FaceUnityUtil.vbg_image = vbg_image;
        tflitePath = context.getFilesDir() + File.separator + tfliteName;
        if (isOpenVirtualBackground) {
            VCUtil.copyAssetsFileToFilesDir(context, tfliteName);
        }
        // isInited is set only after loadItem returns, so an exception leaves it false and a later
        // init retries; once it is set, the load is skipped.
        if (isOpenFaceBeautification && !isInited) {
            
            mFrameId = 0;
            try {
                Log.d(TAG, "FaceUnityUtil: setup");
                sFaceBeautyItemHandle = loadItem(context, "face_beautification.bundle");
                isInited = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static int loadAiModel(Context context, String modelName, int aitype) {
        return 0;
    }
    
    public static int loadItem(Context context, String itemBundleName) {
        
        return 0;
    }
    
    
    public static void load() {
        
    }
    
    public static void release() {
        
    }
    
    /**
     * Static fields get their values when the class initialises, before any static method runs, so
     * init sees this name despite its position.
     */
    public static String tfliteName = "body-pix-float-050-8.tflite";
}
