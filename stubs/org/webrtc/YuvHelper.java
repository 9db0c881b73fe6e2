// Stand-in for WebRTC's org.webrtc.YuvHelper (native libyuv copies): copies the three planes row by row.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvHelper {
    public static void I420Copy(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV, int srcStrideV,
                                ByteBuffer dst, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        copyPlane(srcY, srcStrideY, dst, width, height);
        copyPlane(srcU, srcStrideU, dst, chromaWidth, chromaHeight);
        copyPlane(srcV, srcStrideV, dst, chromaWidth, chromaHeight);
    }

    private static void copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int width, int height) {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            // Moves the src and dst positions, which WebRTC's native copy leaves as they are.
            src.position(y * srcStride);
            src.get(row);
            dst.put(row);
        }
    }
}
