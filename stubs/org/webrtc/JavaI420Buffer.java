// Stand-in for WebRTC's org.webrtc.JavaI420Buffer: an I420 frame buffer held in Java byte buffers.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;
    private final int strideY;
    private final int strideUV;

    private JavaI420Buffer(int width, int height, ByteBuffer y, int strideY, ByteBuffer u, ByteBuffer v, int strideUV) {
        this.width = width;
        this.height = height;
        this.dataY = y;
        this.dataU = u;
        this.dataV = v;
        this.strideY = strideY;
        this.strideUV = strideUV;
    }

    public static JavaI420Buffer allocate(int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        return new JavaI420Buffer(width, height, ByteBuffer.allocateDirect(width * height), width,
                ByteBuffer.allocateDirect(chromaWidth * chromaHeight), ByteBuffer.allocateDirect(chromaWidth * chromaHeight), chromaWidth);
    }

    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public ByteBuffer getDataY() { return dataY.slice(); }
    @Override public ByteBuffer getDataU() { return dataU.slice(); }
    @Override public ByteBuffer getDataV() { return dataV.slice(); }
    @Override public int getStrideY() { return strideY; }
    @Override public int getStrideU() { return strideUV; }
    @Override public int getStrideV() { return strideUV; }
    @Override public VideoFrame.I420Buffer toI420() { return this; }
    /**
     * There is no reference counting here: in WebRTC, retain and release count references and
     * release frees the buffer at zero, and toI420 retains before returning this.
     */
    @Override public void retain() {}
    @Override public void release() {}
}
