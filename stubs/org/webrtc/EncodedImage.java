// Stand-in for the vendor WebRTC build's org.webrtc.EncodedImage (an encoded frame and its metadata).
package org.webrtc;

import java.nio.ByteBuffer;

public class EncodedImage {
    public enum FrameType { EmptyFrame, VideoFrameKey, VideoFrameDelta }

    public final ByteBuffer buffer;
    public final int encodedWidth;
    public final int encodedHeight;
    public final long captureTimeNs;
    public final FrameType frameType;
    public final int rotation;
    private final Runnable releaseCallback;

    private EncodedImage(Builder b) {
        buffer = b.buffer;
        encodedWidth = b.encodedWidth;
        encodedHeight = b.encodedHeight;
        captureTimeNs = b.captureTimeNs;
        frameType = b.frameType;
        rotation = b.rotation;
        releaseCallback = b.releaseCallback;
    }

    public ByteBuffer getBuffer() { return buffer; }

    /**
     * Each call runs the callback here, while WebRTC counts references and runs it only when the
     * count drops to zero.
     */
    public void release() {
        if (releaseCallback != null) releaseCallback.run();
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private ByteBuffer buffer;
        private Runnable releaseCallback;
        private int encodedWidth;
        private int encodedHeight;
        private long captureTimeNs;
        private FrameType frameType;
        private int rotation;

        public Builder setBuffer(ByteBuffer buffer, Runnable releaseCallback) {
            this.buffer = buffer;
            this.releaseCallback = releaseCallback;
            return this;
        }

        public Builder setEncodedWidth(int encodedWidth) {
            this.encodedWidth = encodedWidth;
            return this;
        }

        public Builder setEncodedHeight(int encodedHeight) {
            this.encodedHeight = encodedHeight;
            return this;
        }

        public Builder setCaptureTimeNs(long captureTimeNs) {
            this.captureTimeNs = captureTimeNs;
            return this;
        }

        public Builder setFrameType(FrameType frameType) {
            this.frameType = frameType;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * The flag is ignored here, while WebRTC's builder stores it in completeFrame.
         */
        public Builder setCompleteFrame(boolean completeFrame) { return this; }

        public EncodedImage createEncodedImage() { return new EncodedImage(this); }
    }
}
