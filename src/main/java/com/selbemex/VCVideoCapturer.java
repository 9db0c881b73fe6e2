/*
 * Turns frames pushed by a subclass into WebRTC VideoFrames and hands each one to every registered
 * CapturerObserver. initialize records the observer and gives the subclass the consumer, through
 * which it later pushes byte, ByteBuffer or int frames. startCapture, stopCapture and dispose only
 * forward to the abstract hooks. NV21 bytes are repacked and ARGB ints converted to I420 before
 * being copied into a JavaI420Buffer.
 */
package com.selbemex;

import android.content.Context;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.CapturerObserver;
import org.webrtc.JavaI420Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

/**
 * 视频虚拟采集类
 * 实现视频采集，将数据重定向到CapturerObserver
 */
public abstract class VCVideoCapturer implements VideoCapturer {

    public final String TAG = VCVideoCapturer.class.getSimpleName();
    /**
     * Every observer here receives each frame in insertion order; adding the same observer twice
     * makes it receive frames twice.
     */
    public List<CapturerObserver> capturerObservers = new ArrayList<>();

    public VCVideoCapturer() {

    }

    /**
     * 开始接收数据
     */
    public abstract void onStart();

    /**
     * 初始化
     */
    public abstract void onInitialize(VCVideoFrameConsumer consumer);

    /**
     * 停止接收数据
     */
    public abstract void onStop();

    /**
     * 释放资源
     */
    public abstract void onDispose();


    public VCVideoFrameConsumer consumer = new VCVideoFrameConsumer() {
        @Override
        public void consumeByteArrayFrame(byte[] data, Format format, int width, int height, int rotation, long timeStamp) {
            VideoFrame videoFrame = null;
            // Formats other than I420 and NV21 leave the frame null, and consumeVideoFrame then
            // delivers nothing.
            switch (format) {
                case I420:
                    videoFrame = i420ToVideoframe(data, width, height, rotation, timeStamp);
                    break;
                case NV21:
                    byte[] i420bytes = nv21ToI420(data, width, height);
                    videoFrame = i420ToVideoframe(i420bytes, width, height, rotation, timeStamp);
                    break;
            }

            consumeVideoFrame(videoFrame);
        }

        @Override
        public void consumeByteBufferFrame(ByteBuffer data, Format format, int width, int height, int rotation, long timeStamp) {
            // The whole buffer from position 0 up to its limit is copied, read-only or not.
            consumeByteArrayFrame(buffer2byte(data), format, width, height, rotation, timeStamp);
        }

        @Override
        public void consumeIntArrayFrame(int[] data, Format format, int width, int height, int rotation, long timeStamp) {
            VideoFrame videoFrame = null;
            switch (format) {
                // Only ARGB is handled for int arrays; any other format delivers nothing.
                case ARGB:
                    byte[] bytes = argbToI420(data, width, height);
                    videoFrame = i420ToVideoframe(bytes, width, height, rotation, timeStamp);
                    break;
            }

            consumeVideoFrame(videoFrame);
        }

        @Override
        public void consumeTextureFrame(int oesTextureId, Format format, int width, int height, int rotation, long timeStamp, float[] transformMatrix) {

        }
    };

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        // Each initialize call adds another observer without replacing earlier ones.
        capturerObservers.add(capturerObserver);
        onInitialize(consumer);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // The requested width, height and framerate are not passed on; the subclass decides what
        // it pushes.
        onStart();
    }

    @Override
    public void stopCapture() throws InterruptedException {
        onStop();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        onDispose();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }


    /**
     * Output has the input's length: the Y plane is copied as is, then each interleaved pair is
     * split with V first. For 4x2, total is 8, U fills bytes 8 to 9 and V bytes 10 to 11; input
     * bytes 8 and 10 go to V, 9 and 11 to U.
     */
    private byte[] nv21ToI420(byte[] data, int width, int height) {
        byte[] ret = new byte[data.length];
        int total = width * height;

        ByteBuffer bufferY = ByteBuffer.wrap(ret, 0, total);
        ByteBuffer bufferU = ByteBuffer.wrap(ret, total, total / 4);
        ByteBuffer bufferV = ByteBuffer.wrap(ret, total + total / 4, total / 4);

        bufferY.put(data, 0, total);
        // NV21 stores interleaved V/U pairs after the Y plane.
        for (int i = total; i < data.length; i += 2) {
            bufferV.put(data[i]);
            bufferU.put(data[i + 1]);
        }

        return ret;
    }

    private VideoFrame i420ToVideoframe(byte[] data, int width, int height, int rotation, long timestamp) {
        try {
            JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
            ByteBuffer dataY = buffer.getDataY();
            ByteBuffer dataU = buffer.getDataU();
            ByteBuffer dataV = buffer.getDataV();
            int yuvLen = width * height;
            int uStartIndex = yuvLen;
            // Chroma planes are a quarter of the pixel count, rounded up for odd sizes: 640x480
            // gives 307200 Y bytes, 76800 U bytes starting at 307200, and V starting at 384000.
            int uLen = ((width + 1) / 2) * ((height + 1) / 2);
            int vStartIndex = uLen + uStartIndex;
            dataY.put(data, 0 ,yuvLen);
            ((Buffer) dataY).rewind();
            dataU.put(data, uStartIndex, uLen);
            dataV.put(data, vStartIndex , uLen);
            ((Buffer) dataU).rewind();
            ((Buffer) dataV).rewind();
            return new VideoFrame(buffer, rotation, timestamp);

        } catch (Exception e) {
            Log.d(TAG, "i420ToVideoframe exception");
            e.printStackTrace();
        }
        return null;
    }

    public void addCaptureObserver(CapturerObserver captureObserver) {
        if (captureObserver != null) {
            capturerObservers.add(captureObserver);
        }
    }

    public void deleteCaptureObserver(CapturerObserver captureObserver) {
        if (captureObserver != null) {
            capturerObservers.remove(captureObserver);
        }
    }

    /**
     * The position is forced to 0, so the copy spans 0 to limit whatever the caller's position
     * was; afterwards the caller's buffer has position equal to limit.
     */
    private byte[] buffer2byte(ByteBuffer buffer) {
        ((Buffer) buffer).position(0);
        byte[] readBuffer = new byte[buffer.limit() - buffer.position()];
        buffer.get(readBuffer);
        return readBuffer;
    }

    /**
     * Worked values: white (R=G=B=255) gives Y=235 and U=V=128; black gives Y=16 and U=V=128.
     */
    public byte[] argbToI420(int[] argb, int width, int heigth) {
        int frameSize = width * heigth;
        int chromaSize = ((width + 1) / 2) * ((heigth + 1) / 2);
        byte[] yuvFrame = new byte[frameSize + 2 * chromaSize + 1024];
        int yIndex = 0;
        int uIndex = frameSize;
        int vIndex = frameSize + chromaSize;

        int R,G,B,Y,U,V;
        int index = 0;
        for (int j = 0; j < heigth; j++) {
            for (int i = 0; i < width; i++) {
                // The alpha byte is dropped.
                R = (argb[index] & 0xFF0000) >> 16;
                G = (argb[index] & 0xFF00) >> 8;
                B = (argb[index] & 0xFF) >> 0;

                Y = ((66*R + 129*G + 25*B + 128) >> 8) + 16;
                U = ((-38*R - 74*G + 112*B + 128) >> 8) + 128;
                V = ((112*R - 94*G - 18*B + 128) >> 8) + 128;

                yuvFrame[yIndex++] = (byte)((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // Chroma comes from the top-left pixel of each 2x2 block (even row and even
                // column), not an average of the block.
                if (j % 2 == 0 && i % 2 ==0) {
                    yuvFrame[uIndex++] = (byte)((U<0) ? 0 : ((U > 255) ? 255 : U));
                    yuvFrame[vIndex++] = (byte)((V<0) ? 0 : ((V > 255) ? 255 : V));
                }

                index ++;
            }
        }

        return yuvFrame;
    }

    /**
     * The frame is released once after all observers have run, so an observer keeping it past
     * onFrameCaptured must retain it first.
     */
    private void consumeVideoFrame(VideoFrame videoFrame) {
        if (videoFrame != null) {
            for (CapturerObserver observer : capturerObservers) {
                observer.onFrameCaptured(videoFrame);
            }
            videoFrame.release();
        }
    }

}
