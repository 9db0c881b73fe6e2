/*
 * Turns a still image into a repeating video stream. Each constructor and each setNew* call
 * decodes a bitmap, converts its ARGB pixels to a packed I420 byte array, and stores the array
 * with its size under a lock. startCapture schedules a timer whose tick builds one VideoFrame from
 * that array, caches it, and on later ticks re-sends the cached buffer with a fresh timestamp to
 * every registered observer. Replacing the image clears vframe_validated so the next tick rebuilds
 * the frame, and stopCapture only pauses delivery while the timer keeps running.
 */
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ImageFileCapturer implements VideoCapturer {
    public static final String TAG = "ImageFileCapturer";
    public int frameHeight;
    public int frameWidth;

    @Nullable
    public VideoFrame lastVideoFrame;
    /**
     * Guards yuv, frameWidth and frameHeight so bitmap2vframe never reads a buffer with another
     * image's size while setNewBitmap or setNewImage swap them in.
     */
    public Lock lock;
    /**
     * Packed I420 bytes of the current image: the Y plane, then U, then V, followed by 1024 spare
     * trailing bytes.
     */
    public byte[] yuv;
    /**
     * Makes sure the single timer task is scheduled only once, since a TimerTask cannot be
     * scheduled twice.
     */
    public boolean scheduled = false;
    public final Timer timer = new Timer();
    public List<CapturerObserver> capturerObservers = new ArrayList<>();
    /**
     * Starts true, so no frames are sent before startCapture.
     */
    public boolean stopped = true;
    public int total = 0;
    /**
     * Counts ticks for the log line written every 100 frames.
     */
    public int ticked = 0;
    public final TimerTask tickTask = new TimerTask() {
        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            ImageFileCapturer.this.tick();
        }
    };
    /**
     * False when the cached frame no longer matches yuv; tick then rebuilds it.
     */
    public boolean vframe_validated = false;

    @Override // org.webrtc.VideoCapturer
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override // org.webrtc.VideoCapturer
    public boolean isScreencast() {
        return true;
    }

    /**
     * Throws IOException for a null bitmap; other failures from the bitmap calls pass through
     * unchanged.
     */
    public ImageFileCapturer(Bitmap bitmap) throws IOException {
        this.lock = new ReentrantLock();
        try {
            if (bitmap == null) {
                throw new IOException("bitmap can not be null!");
            }
            int width = bitmap.getWidth();
            this.frameWidth = width;
            int height = bitmap.getHeight();
            this.frameHeight = height;
            // I420 size is width*height luma plus two chroma planes of ((width+1)/2)*((height+1)/2)
            // each, plus 1024 spare bytes; a 4x2 image needs 8+2+2+1024 = 1036.
            byte[] buffer = new byte[((width * height) + 2 * (((width + 1) / 2) * ((height + 1) / 2)) + 1024)];
            this.yuv = buffer;
            for (int i = 0; i < buffer.length; i++) {
                this.yuv[i] = 0;
            }
            int[] pixels = new int[this.frameWidth * this.frameHeight];
            bitmap.getPixels(pixels, 0, this.frameWidth, 0, 0, this.frameWidth, this.frameHeight);
            conver_argb_to_i420(this.yuv, pixels, this.frameWidth, this.frameHeight);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Decodes the file as ARGB_8888 so getPixels yields 32-bit colours; a null result from
     * decodeFile becomes an IOException, and the path is logged.
     */
    public ImageFileCapturer(String path) throws IOException {
        this.lock = new ReentrantLock();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("load image map failed!");
            }
            int width = bitmap.getWidth();
            this.frameWidth = width;
            int height = bitmap.getHeight();
            this.frameHeight = height;
            byte[] buffer = new byte[((width * height) + 2 * (((width + 1) / 2) * ((height + 1) / 2)) + 1024)];
            this.yuv = buffer;
            for (int i = 0; i < buffer.length; i++) {
                this.yuv[i] = 0;
            }
            int[] pixels = new int[this.frameWidth * this.frameHeight];
            bitmap.getPixels(pixels, 0, this.frameWidth, 0, 0, this.frameWidth, this.frameHeight);
            conver_argb_to_i420(this.yuv, pixels, this.frameWidth, this.frameHeight);
        } catch (IOException e) {
            Logging.d(TAG, "Could not open image file: " + path);
            throw e;
        }
    }

    @Nullable
    private VideoFrame bitmap2vframe() {
        this.lock.lock();
        try {
            long nanos = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            JavaI420Buffer allocate = JavaI420Buffer.allocate(this.frameWidth, this.frameHeight);
            ByteBuffer dataY = allocate.getDataY();
            ByteBuffer dataU = allocate.getDataU();
            ByteBuffer dataV = allocate.getDataV();
            int chromaHeight = (this.frameHeight + 1) / 2;
            int sizeY = this.frameHeight * allocate.getStrideY();
            int sizeU = allocate.getStrideU() * chromaHeight;
            int sizeV = chromaHeight * allocate.getStrideV();
            int frameSize = this.frameWidth * this.frameHeight;
            int chromaSize = ((this.frameWidth + 1) / 2) * chromaHeight;
            // The V plane follows the U plane, which holds chromaSize bytes.
            int vOffset = chromaSize + frameSize;
            Logging.d(TAG, "bitmap2vframe: sizeY=" + sizeY + " sizeU=" + sizeU + " sizeV=" + sizeV + " framesize=" + frameSize + " " + this.frameHeight + "*" + this.frameWidth);
            // put advances each buffer's position, so every plane is rewound afterwards and
            // readers start at offset 0.
            dataY.put(this.yuv, 0, frameSize);
            ((Buffer) dataY).rewind();
            // chromaSize bytes per chroma plane matches the converter's output for any width and
            // height.
            dataU.put(this.yuv, frameSize, chromaSize);
            dataV.put(this.yuv, vOffset, chromaSize);
            ((Buffer) dataU).rewind();
            ((Buffer) dataV).rewind();
            return new VideoFrame(allocate, 0, nanos);
        } catch (Exception e) {
            Logging.e(TAG, "Something is wrong with image capture:" + e.getMessage());
            return null;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Writes Y for every pixel and U and V for each even row and column, packing planes as Y, then
     * U from width*height, then V after ((width+1)/2)*((height+1)/2) bytes.
     */
    public static void conver_argb_to_i420(byte[] yuv, int[] argb, int width, int height) {
        int argbIndex = 0;
        int frameSize = width * height;
        int uIndex = frameSize;
        int vIndex = frameSize + (((width + 1) / 2) * ((height + 1) / 2));
        int yIndex = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Alpha is dropped; only the red, green and blue bytes are used. Example: white
                // (255,255,255) gives y = ((220*255+128) >> 8) + 16 = 235, and u = v = 128 because
                // the chroma coefficients sum to zero.
                int r = (argb[argbIndex] & 0xff0000) >> 16;
                int g = (argb[argbIndex] & 0xff00) >> 8;
                int b = argb[argbIndex] & 0xff;
                // BT.601 integer RGB to YUV conversion
                int y = ((r * 66 + g * 129 + b * 25 + 128) >> 8) + 16;
                int u = ((r * -38 - g * 74 + b * 112 + 128) >> 8) + 128;
                int v = ((r * 112 - g * 94 - b * 18 + 128) >> 8) + 128;
                // Clamping keeps each value in 0..255 before the byte cast, which would otherwise
                // wrap.
                if (y < 0) {
                    y = 0;
                } else if (y > 255) {
                    y = 255;
                }
                yuv[yIndex] = (byte) y;
                // Chroma is subsampled 2x2: one U and one V sample per even row and column.
                if (row % 2 == 0 && col % 2 == 0) {
                    if (u < 0) {
                        u = 0;
                    } else if (u > 255) {
                        u = 255;
                    }
                    yuv[uIndex] = (byte) u;
                    if (v < 0) {
                        v = 0;
                    } else if (v > 255) {
                        v = 255;
                    }
                    yuv[vIndex] = (byte) v;
                    // With width 3, columns 0 and 2 qualify, giving (3+1)/2 = 2 samples per even
                    // row, so uIndex ends exactly where the V plane begins.
                    uIndex++;
                    vIndex++;
                }
                argbIndex++;
                yIndex++;
            }
        }
    }

    public void addCaptureObserver(CapturerObserver capturerObserver) {
        // Null is ignored; an observer added twice receives each frame twice.
        if (capturerObserver != null) {
            this.capturerObservers.add(capturerObserver);
        }
    }

    public void deleteCaptureObserver(CapturerObserver capturerObserver) {
        if (capturerObserver != null) {
            // Removes only the first matching entry.
            this.capturerObservers.remove(capturerObserver);
        }
    }

    @Override // org.webrtc.VideoCapturer
    public void dispose() {
        if (this.scheduled) {
            this.timer.cancel();
            this.scheduled = false;
        }
        VideoFrame videoFrame = this.lastVideoFrame;
        if (videoFrame != null) {
            videoFrame.release();
            this.lastVideoFrame = null;
        }
    }

    @Override // org.webrtc.VideoCapturer
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        // The helper and context are not used; the observer joins the same list as
        // addCaptureObserver.
        if (capturerObserver != null) {
            this.capturerObservers.add(capturerObserver);
        }
    }

    public void setNewBitmap(Bitmap bitmap) throws IOException {
        // Converts into a local buffer first and swaps the fields only on success, so a failure
        // leaves the old image and its cached frame in place. Holding the lock keeps a concurrent
        // tick from pairing the new buffer with the old size.
        this.lock.lock();
        try {
            if (bitmap == null) {
                throw new IOException("bitmap can not be null!");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            byte[] buffer = new byte[(width * height) + 2 * (((width + 1) / 2) * ((height + 1) / 2)) + 1024];
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = 0;
            }
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            conver_argb_to_i420(buffer, pixels, width, height);
            this.frameWidth = width;
            this.frameHeight = height;
            this.yuv = buffer;
            // Makes the next tick release the cached frame and rebuild it from the new buffer.
            this.vframe_validated = false;
        } catch (Exception e) {
            throw e;
        } finally {
            this.lock.unlock();
        }
    }

    public void setNewImage(String path) throws IOException {
        // Works like setNewBitmap but decodes the file as ARGB_8888 first; a file that fails to
        // decode raises IOException and keeps the current image.
        this.lock.lock();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("load image map failed!");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            byte[] buffer = new byte[(width * height) + 2 * (((width + 1) / 2) * ((height + 1) / 2)) + 1024];
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = 0;
            }
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            conver_argb_to_i420(buffer, pixels, width, height);
            this.frameWidth = width;
            this.frameHeight = height;
            this.yuv = buffer;
            this.vframe_validated = false;
        } catch (Exception e) {
            throw e;
        } finally {
            this.lock.unlock();
        }
    }

    @Override // org.webrtc.VideoCapturer
    public void startCapture(int width, int height, int framerate) {
        // The period is 1000/framerate ms with integer division, so 30 fps gives 33 ms. A
        // framerate of 0 throws ArithmeticException, and one above 1000 gives a period of 0, which
        // Timer.schedule rejects. Later calls only clear stopped and keep the first rate.
        if (!this.scheduled) {
            Logging.d(TAG, "RawH264 (image) 100 framerate=" + framerate);
            this.timer.schedule(this.tickTask, 0L, 1000 / framerate);
            this.scheduled = true;
        }
        this.stopped = false;
    }

    @Override // org.webrtc.VideoCapturer
    public void stopCapture() throws InterruptedException {
        // The timer keeps firing; tick just returns while stopped.
        this.stopped = true;
    }

    public void tick() {
        // Runs on the timer thread.
        VideoFrame videoFrame;
        if (this.stopped) {
            return;
        }
        this.ticked++;
        // On the first tick or after an image change, the old frame is released and a new one is
        // built; if building fails nothing is cached and the next tick tries again.
        if (!this.vframe_validated || this.lastVideoFrame == null) {
            VideoFrame previousFrame = this.lastVideoFrame;
            if (previousFrame != null) {
                previousFrame.release();
            }
            this.lastVideoFrame = null;
            videoFrame = bitmap2vframe();
            if (videoFrame != null) {
                this.vframe_validated = true;
                this.lastVideoFrame = videoFrame;
            }
        } else {
            // Later ticks wrap the cached buffer in a new VideoFrame with the current timestamp
            // instead of converting again.
            videoFrame = new VideoFrame(this.lastVideoFrame.getBuffer(), this.lastVideoFrame.getRotation(), TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        }
        // The counter is reset only on ticks that produce a frame.
        if (this.ticked % 100 == 0 && videoFrame != null) {
            Logging.d(TAG, "RawH264 (image) 100 frame ticked!");
            this.ticked = 0;
        }
        if (videoFrame == null) {
            return;
        }
        for (int i = 0; i < this.capturerObservers.size(); i++) {
            this.capturerObservers.get(i).onFrameCaptured(videoFrame);
        }
    }
}
