/*
 * Builds WebRTC video encoders and also serves as a raw H.264 source fed by a native camera
 * encoder reached through NativeFuc. createEncoder returns a camera-backed encoder when the codec
 * params carry has_ssrc "1000", and otherwise a hardware encoder with a software fallback.
 * Subscribe opens the native encoder, poll pulls one encoded frame at a time through a shared
 * direct buffer, and Unsubscribe stops it; camera_opened gates every native call made after
 * opening. switchToUseImage makes poll return stored H.264 bytes for a still image instead of
 * camera output, and switchBackToCamera makes poll drop camera frames until a key frame or
 * parameter set arrives.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import com.example.test.h264.NativeFuc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

public class HDZ3VideoEncoderFactory implements VideoEncoderFactory, RawH264Provider {
    public static final String TAG = "HDZ3VideoEncoderFactory(default)";
    public static final int h264_gop = 20;
    /**
     * Each native call receives this value times 1000, so the default of 1800 becomes 1800000.
     */
    public int bitrate;

    @Nullable
    public HDZ3CameraVideoEncoder camera_encoder;
    public int camera_id;
    /**
     * Set only after the whole native open sequence succeeds; poll, requestKeyFrame and the
     * change_encoder_* methods do nothing while it is false.
     */
    public boolean camera_opened;
    /**
     * Cleared for good if opening fails, which stops createEncoder from returning camera encoders
     * and stops later Subscribe calls from retrying.
     */
    public boolean enableCameraEncoder;
    public int framerate;
    public final VideoEncoderFactory hardwareVideoEncoderFactory;
    public int height;

    @Nullable
    public ByteBuffer myinputBuffers;
    public final VideoEncoderFactory softwareVideoEncoderFactory;
    public int width;
    public int idxs = 0;
    /**
     * Set by switchBackToCamera and cleared by poll once a frame of NAL type 5, 7 or 8 arrives.
     */
    public boolean need_pause = false;

    @Nullable
    public byte[] image_h264_content = null;
    /**
     * When true and image_h264_content holds at least 10 bytes, poll returns the image bytes
     * instead of camera output.
     */
    public boolean use_image_h264 = false;

    @Override // org.webrtc.VideoEncoderFactory
    @CalledByNative
    public VideoEncoderFactory.VideoEncoderSelector getEncoderSelector() {
        return VideoEncoderFactory.super.getEncoderSelector();
    }

    @Override // org.webrtc.VideoEncoderFactory
    @CalledByNative
    public VideoCodecInfo[] getImplementations() {
        return VideoEncoderFactory.super.getImplementations();
    }

    public HDZ3VideoEncoderFactory(EglBase.Context context, boolean enableCameraEncoder, int width, int height, int framerate, int bitrate) {
        // Defaults camera_id to 1.
        this(context, enableCameraEncoder, width, height, framerate, bitrate, 1);
    }

    public HDZ3VideoEncoderFactory(EglBase.Context context, boolean enableCameraEncoder, int width, int height, int framerate, int bitrate, int camera_id) {
        this.softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
        this.enableCameraEncoder = enableCameraEncoder;
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.bitrate = bitrate;
        this.camera_encoder = null;
        // A non-positive bitrate falls back to 1800, so open_camera_encoder passes 1800000 to the
        // native side.
        if (bitrate <= 0) {
            this.bitrate = 1800;
        }
        this.camera_opened = false;
        this.hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(context, true, true, true);
        this.myinputBuffers = ByteBuffer.allocateDirect(6220800);
        this.camera_id = camera_id;
    }

    /**
     * Runs the native start sequence once, in this order: open the camera, init with frame rate,
     * bitrate times 1000 and size, set a GOP of 20 (the h264_gop value), start, then set the
     * bitrate again. Any exception disables the camera path instead of propagating.
     */
    private void open_camera_encoder() {
        if (this.enableCameraEncoder && !this.camera_opened) {
            try {
                NativeFuc.open(this.camera_id);
                NativeFuc.init(this.framerate, this.bitrate * 1000, this.width, this.height);
                NativeFuc.setH264Gop(20);
                NativeFuc.start(this.framerate);
                NativeFuc.setBitRate(this.bitrate * 1000);
                this.camera_opened = true;
                Logging.w(TAG, "HDZ3 Camera H264 encoder open succeeded!");
            } catch (Exception e) {
                this.enableCameraEncoder = false;
                Logging.e(TAG, "HDZ3 Camera H264 encoder open failed!", e);
            }
        }
    }

    @Override // org.webrtc.RawH264Provider
    public void Subscribe(RawH264Consumer consumer, byte b) {
        open_camera_encoder();
    }

    @Override // org.webrtc.RawH264Provider
    public void Unsubscribe(RawH264Consumer consumer, byte b) {
        close_camera_encoder();
    }

    @Override // org.webrtc.RawH264Provider
    @Nullable
    public byte[] poll() {
        byte[] imageContent = this.image_h264_content;
        if (imageContent != null && imageContent.length >= 10 && this.use_image_h264) {
            byte[] copy = new byte[imageContent.length];
            System.arraycopy(imageContent, 0, copy, 0, imageContent.length);
            return copy;
        }
        if (!this.camera_opened) {
            return null;
        }
        if (this.myinputBuffers == null) {
            return null;
        }
        try {
            ((Buffer) this.myinputBuffers).clear();
            int preview = NativeFuc.preview(this.myinputBuffers);
            if (preview > 4) {
                byte[] frame = new byte[preview];
                this.myinputBuffers.get(frame, 0, preview);
                // After switching back to the camera, drop frames until an IDR, SPS or PPS NAL unit arrives.
                if (this.need_pause) {
                    int nalType = frame[4] & 31;
                    if (nalType == 5 || nalType == 7 || nalType == 8) {
                        this.need_pause = false;
                    } else {
                        // A key frame is requested for each dropped frame, and the camera stream
                        // stays paused until one arrives.
                        requestKeyFrame((byte) 0);
                        return null;
                    }
                }
                return frame;
            }
            return null;
        } catch (Exception e) {
            Logging.e(TAG, "HDZ3 failed to get data from HDZ3 H264 encoder!", e);
            return null;
        }
    }

    @Override // org.webrtc.RawH264Provider
    public void requestKeyFrame(byte b) {
        // Key-frame requests are ignored while the encoder is closed.
        if (this.camera_opened) {
            Logging.e(TAG, "ask keyframe for h264 camera stream!");
            NativeFuc.setH264IF();
        }
    }

    @Override // org.webrtc.RawH264Provider
    public void requestKeyFrame(boolean z) {
        requestKeyFrame((byte) 0);
    }

    @Override // org.webrtc.RawH264Provider
    public void switchToUseImage(byte[] image_h264_content) {
        this.use_image_h264 = true;
        this.image_h264_content = image_h264_content;
    }

    @Override // org.webrtc.RawH264Provider
    public void switchBackToCamera() {
        // The camera stream may resume mid-GOP, so poll discards frames until a key frame or
        // parameter set arrives.
        this.need_pause = true;
        this.use_image_h264 = false;
    }

    /**
     * Marks the encoder closed even if it was never opened; if stop throws, camera_opened stays
     * true and the error is only logged.
     */
    public void close_camera_encoder() {
        try {
            if (this.camera_opened) {
                NativeFuc.stop();
                Logging.d(TAG, "HDZ3 Camera H264 encoder released finally!");
            }
            this.camera_opened = false;
        } catch (Exception e) {
            Logging.e(TAG, "HDZ3 camera release failed!", e);
        }
    }

    @Override // org.webrtc.RawH264Provider
    public void change_encoder_resolution(int width, int height, byte b) {
        // While closed, the new size is dropped and width and height keep their old values.
        if (!this.camera_opened) {
            return;
        }
        NativeFuc.setH264Res(width, height);
        this.width = width;
        this.height = height;
        // The most recently created camera encoder, if any, is told of the new size as well.
        HDZ3CameraVideoEncoder cameraEncoder = this.camera_encoder;
        if (cameraEncoder != null) {
            cameraEncoder.change_resolution(width, height);
        }
    }

    @Override // org.webrtc.RawH264Provider
    public void change_encoder_bitrate(int bitrate, byte b) {
        // While closed, the new bitrate is dropped rather than stored for the next open.
        if (!this.camera_opened) {
            return;
        }
        NativeFuc.setBitRate(bitrate * 1000);
        this.bitrate = bitrate;
    }

    @Override // org.webrtc.VideoEncoderFactory
    public @Nullable
    VideoEncoder createEncoder(VideoCodecInfo info) {
        Map<String, String> map;
        // The camera encoder is chosen only while the camera path is still enabled and the params
        // map has key has_ssrc equal to "1000"; it is given a frame rate two above the configured
        // one.
        if (this.enableCameraEncoder && (map = info.params) != null && map.get("has_ssrc") != null && info.params.get("has_ssrc").equals("1000")) {
            HDZ3CameraVideoEncoder cameraEncoder = new HDZ3CameraVideoEncoder(info.params, this, this.width, this.height, this.framerate + 2);
            // Kept so change_encoder_resolution can forward size changes; each new camera encoder
            // replaces the last.
            this.camera_encoder = cameraEncoder;
            return cameraEncoder;
        }
        VideoEncoder softwareEncoder = this.softwareVideoEncoderFactory.createEncoder(info);
        VideoEncoder hardwareEncoder = this.hardwareVideoEncoderFactory.createEncoder(info);
        // If either factory lacks the codec, the other one's encoder (or null) is returned alone;
        // when both exist, the hardware encoder is primary and the software one is its fallback.
        if (hardwareEncoder == null || softwareEncoder == null) {
            return hardwareEncoder != null ? hardwareEncoder : softwareEncoder;
        }
        return new VideoEncoderFallback(softwareEncoder, hardwareEncoder);
    }

    @Override // org.webrtc.VideoEncoderFactory
    public VideoCodecInfo[] getSupportedCodecs() {
        // Software codecs come first; the set keeps insertion order and drops entries equal to
        // ones already added.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(Arrays.asList(this.softwareVideoEncoderFactory.getSupportedCodecs()));
        linkedHashSet.addAll(Arrays.asList(this.hardwareVideoEncoderFactory.getSupportedCodecs()));
        return (VideoCodecInfo[]) linkedHashSet.toArray(new VideoCodecInfo[linkedHashSet.size()]);
    }

    @Override // org.webrtc.RawH264Provider
    public int getWidth(byte b) {
        return this.width;
    }

    @Override // org.webrtc.RawH264Provider
    public int getHeight(byte b) {
        return this.height;
    }

    @Override // org.webrtc.RawH264Provider
    public boolean isH265() {
        return false;
    }
}
