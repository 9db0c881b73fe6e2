/*
 * Declares the frame formats and the four entry points through which a capture source pushes
 * texture or raw frames, each with size, rotation and timestamp.
 */
package com.selbemex;

import java.nio.ByteBuffer;

public interface VCVideoFrameConsumer {

    // 视频帧格式
    enum Format {
        /**
         * VCVideoCapturer's consumer converts only I420, NV21 and ARGB.
         */
        TEXTURE_2D, TEXTURE_OES, I420, NV21, ARGB
    }


    /**
     * 接收纹理格式
     */
    void consumeTextureFrame(int oesTextureId, Format format, int width, int height, int rotation, long timeStamp, float[] transformMatrix);


    /**
     * 接收数据数组
     */
    void consumeByteArrayFrame(byte[] data, Format format, int width, int height, int rotation, long timeStamp);

    /**
     * 接收ByteBuffer数据
     */
    void consumeByteBufferFrame(ByteBuffer data, Format format, int width, int height, int rotation, long timeStamp);

    /**
     * 接收int数据
     */
    void consumeIntArrayFrame(int[] data, Format format, int width, int height, int rotation, long timeStamp);
}
