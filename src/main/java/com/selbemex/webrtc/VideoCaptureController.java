package com.selbemex.webrtc;

import android.graphics.Bitmap;
import android.util.Log;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.faceunity.FaceUnityUtil;

import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.HDZ3H264Capturer;
import org.webrtc.ImageFileCapturer;
import org.webrtc.RawH264Capturer;
import org.webrtc.RawH264Provider;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.UT12H264Capturer;
import org.webrtc.VideoCapturer;

import java.util.Map;

/**
 * Makes the capturer for one video source and starts, stops and switches it.
 * <p>
 * The source name picks the capturer: "camera" and "cameraPresentation" a device camera (front
 * for facingMode "user"), "image" the given bitmap, "imageCamera" the image file, "videoFile" a
 * video file, "screen" the screen, "rawH264" the raw H.264 queue of RTCManager, "custom" and
 * "cast" a capturer fed by the app, and the device names (HDZ3..., UT12..., VHD..., MT130...,
 * NST...) the H.264 of the encoder factory serving that device, stream 1 for a "Preview" of an
 * HDMI input and stream 0 otherwise; the camera previews also give the sub stream as
 * videoCapturerSmall. A camera or device source with an image file also gets imageFileCapturer,
 * which shows that image while the source is stopped.
 */
public class VideoCaptureController {
    public static final String TAG = "VideoCaptureController";

    public ImageFileCapturer imageFileCapturer;
    public VideoCapturer videoCapturerSmall;

    private final CameraEnumerator cameraEnumerator;
    private final String videoFrom;
    private final int width;
    private final int height;
    private final int fps;
    private VideoCapturer videoCapturer;
    private boolean showingImage;

    public VideoCaptureController(CameraEnumerator cameraEnumerator, Map constraints, String videoFrom, Bitmap bitmap, String filePath) {
        this.cameraEnumerator = cameraEnumerator;
        this.videoFrom = videoFrom;
        // Constraints are untyped maps such as {"mandatory": {"width": 640}}. Missing or
        // non-numeric entries fall back to 1280x720 at 30 fps.
        Map mandatory = constraints == null ? null : (Map) constraints.get("mandatory");
        this.width = intValue(mandatory, "width", 1280);
        this.height = intValue(mandatory, "height", 720);
        this.fps = intValue(mandatory, "fps", 30);
        String facingMode = constraints == null ? null : (String) constraints.get("facingMode");
        try {
            videoCapturer = createCapturer(videoFrom, bitmap, filePath, facingMode);
            // Only these capturers are paired with a stopped-state image. For other sources
            // filePath is used only by createCapturer.
            boolean cameraLike = videoCapturer instanceof CameraVideoCapturer || videoCapturer instanceof UT12H264Capturer
                    || videoCapturer instanceof HDZ3H264Capturer;
            if (cameraLike && filePath != null && !filePath.isEmpty()) {
                imageFileCapturer = new ImageFileCapturer(filePath);
            }
        } catch (Exception e) {
            // A failed source leaves videoCapturer null, and start, stop and dispose then skip it.
            Log.e(TAG, "create capturer for " + videoFrom + " failed", e);
        }
    }

    private static int intValue(Map map, String key, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        // Any Number is cut to int, e.g. 29.97 gives 29.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    private VideoCapturer createCapturer(String source, Bitmap bitmap, String filePath, String facingMode) throws Exception {
        RTCManager manager = RTCManager.getInstance();
        EglBase.Context egl = EglUtils.getRootEglBaseContext();
        // Stream 1 for names containing "HDMI_IN_Preview", else 0. It is used by the HDZ3, MT130
        // and HDMI branches.
        byte stream = (byte) (source.contains("HDMI_IN_Preview") ? 1 : 0);
        switch (source) {
            case "image":
                return new ImageFileCapturer(bitmap);
            case "imageCamera":
                return new ImageFileCapturer(filePath);
            case "videoFile":
                return new FileVideoCapturer(filePath);
            case "screen":
                // This is the data stored by PermissionUtils; until a consent has been granted it
                // is null.
                return new ScreenCapturerAndroid(PermissionUtils.mediaProjectionPermissionResultData, null);
            case "rawH264":
                return new RawH264Capturer(egl, manager.queue);
            case "custom":
            case "cast":
                // This capturer is supplied through RTCManager, yet dispose() here disposes it
                // too.
                return manager.vcVideoCapturer;
            default:
                break;
        }
        // Prefix tests run only after the exact names above, in this order.
        if (source.startsWith("HDZ3")) {
            return new HDZ3H264Capturer(egl, manager.provider, stream);
        }
        if (source.startsWith("MT130")) {
            // "Camera" anywhere in the name selects the shared provider instead of providerMT130.
            RawH264Provider provider = source.contains("Camera") ? manager.provider : manager.providerMT130;
            if (source.contains("Camera_Preview")) {
                // The sub stream (stream 1) is made only for a camera preview.
                videoCapturerSmall = new UT12H264Capturer(egl, provider, (byte) 1, true);
            }
            return new UT12H264Capturer(egl, provider, stream, true);
        }
        if (source.startsWith("UT12_HDMI") || source.startsWith("NST_HDMI")) {
            return new UT12H264Capturer(egl, source.startsWith("NST") ? manager.providerNST : manager.providerUT12, stream);
        }
        if (source.startsWith("UT12Camera") || source.startsWith("VHDCamera")) {
            if (source.endsWith("Preview")) {
                // A "...Preview" name also gets stream 1 as the sub stream. In this branch the
                // main capturer is always stream 0.
                videoCapturerSmall = new UT12H264Capturer(egl, manager.provider, (byte) 1);
            }
            return new UT12H264Capturer(egl, manager.provider, (byte) 0);
        }
        // Every other name is taken to be a device camera.
        return createCameraCapturer(facingMode);
    }

    private VideoCapturer createCameraCapturer(String facingMode) {
        String[] names = cameraEnumerator.getDeviceNames();
        boolean front = "user".equals(facingMode);
        for (String name : names) {
            // The first camera with the wanted facing wins. Any facingMode other than "user" means
            // back-facing.
            if (cameraEnumerator.isFrontFacing(name) == front) {
                return cameraEnumerator.createCapturer(name, null);
            }
        }
        // With no match the first camera is used. With no cameras at all the capturer is null.
        return names.length > 0 ? cameraEnumerator.createCapturer(names[0], null) : null;
    }

    public VideoCapturer getVideoCapturer() {
        return videoCapturer;
    }

    /** Starts the source (and its sub stream), taking the place of the image shown while stopped. */
    public void startCapture(boolean is_present) {
        if (showingImage) {
            // The image is stopped first, so it and the source never run together.
            stopImage();
        }
        if (videoCapturer != null) {
            videoCapturer.startCapture(width, height, fps);
        }
        if (videoCapturerSmall != null) {
            // The sub stream is started with the same size and rate as the main one.
            videoCapturerSmall.startCapture(width, height, fps);
        }
    }

    /** Stops the source and shows the image instead when there is one; false if stopping was interrupted. */
    public boolean stopCapture(boolean is_present) {
        try {
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
            }
            if (videoCapturerSmall != null) {
                videoCapturerSmall.stopCapture();
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "stop capture interrupted", e);
            // The image stays off and showingImage unchanged when stopping was interrupted.
            return false;
        }
        if (imageFileCapturer != null) {
            // The image is started only after the source has stopped.
            imageFileCapturer.startCapture(width, height, fps);
            showingImage = true;
        }
        return true;
    }

    /** With an external encoder the source keeps running; only the image stops or starts in front of it. */
    public void startFakeCapture() {
        // Also clears showingImage when there is no image.
        stopImage();
    }

    public void stopFakeCapture() {
        if (imageFileCapturer != null) {
            imageFileCapturer.startCapture(width, height, fps);
            showingImage = true;
        }
    }

    private void stopImage() {
        if (imageFileCapturer != null) {
            try {
                imageFileCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.e(TAG, "stop image interrupted", e);
            }
        }
        // Cleared even if stopping the image was interrupted.
        showingImage = false;
    }

    /** Shows the source again if the image is up, else puts the image up. */
    public void switchCapture(boolean is_present) {
        // Without imageFileCapturer, showingImage never turns true, so this call only ever stops
        // the source.
        if (showingImage) {
            startCapture(is_present);
        } else {
            stopCapture(is_present);
        }
    }

    public void updateImageCapture(Bitmap bitmap, boolean is_present) {
        // An "image" source is itself updated; otherwise the stopped-state image is.
        ImageFileCapturer target = videoCapturer instanceof ImageFileCapturer ? (ImageFileCapturer) videoCapturer : imageFileCapturer;
        if (target != null) {
            try {
                target.setNewBitmap(bitmap);
            } catch (Exception e) {
                Log.e(TAG, "update image failed", e);
            }
        }
    }

    public void switchCamera() {
        // Only device cameras switch; other sources ignore the call. The null handler means no
        // result is reported.
        if (videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) videoCapturer).switchCamera(null);
        }
    }

    public void switchCamera(String cameraId) {
        if (videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) videoCapturer).switchCamera(null, cameraId);
        }
    }

    public void setVirtualBackGroundEnable(boolean enable) {
        // This is a static flag, so it applies to every controller at once.
        FaceUnityUtil.isOpenVirtualBackground = enable;
    }

    public void reloadVirtualBackGround() {
        // The image is read again from the stored preferences into a static shared by all
        // controllers.
        FaceUnityUtil.vbg_image = new SELBEMEXPreferences(RTCManager.getInstance().context).getVirtualBackgroundImage();
    }

    public void dispose() {
        if (videoCapturer != null) {
            // Main, sub and image capturers are each disposed, whether or not they were ever
            // started.
            videoCapturer.dispose();
        }
        if (videoCapturerSmall != null) {
            videoCapturerSmall.dispose();
        }
        if (imageFileCapturer != null) {
            imageFileCapturer.dispose();
        }
    }
}
