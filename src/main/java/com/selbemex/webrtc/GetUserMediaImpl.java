package com.selbemex.webrtc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.VCVideoCapturer;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.faceunity.FaceUnityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraCapturer;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.ImageFileCapturer;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaSource;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RawH264Capturer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.UT12H264Capturer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class GetUserMediaImpl {
    public static final String TAG = RTCManager.TAG;
    /**
     * Static, so the mode chosen by one constraint2permission call is shared by every instance and
     * persists into later getUserMedia calls whose constraints name no mediaSource; "camera" is
     * only the starting value. bitmap, filePath and forceCamera below follow the same rule, each
     * overwritten only when its own key is present.
     */
    public static String videoFrom = "camera";
    public static Bitmap bitmap;
    public static String filePath;
    public static boolean forceCamera;
    /**
     * Fixed once in the constructor; every VideoCaptureController built here receives it, and
     * getCameraDevices and mediaStreamTrackGetSources enumerate through it.
     */
    public final CameraEnumerator cameraEnumerator;
    public final Context context;
    /**
     * Host passed to the runtime permission prompt and the screen-capture consent request; setting
     * it to null through setActivity also drops the cached source references below.
     */
    public Context activity;

    /**
     * Keyed by track id, a random UUID string per track. It holds every track a builder creates,
     * including audio tracks and the extra big, small and output video tracks, and it is the only
     * lookup used by the per-track control methods and disposeTrack.
     */
    public final Map<String, TrackPrivate> tracks = new HashMap<>();

    /**
     * These fields let adaptVideoSourceOutputFormat reach sources after creation. Each builder
     * overwrites the field it owns, so only the most recently created source of a kind can be
     * adapted; builders that declare a local of the same name, such as getUserCamera, leave the
     * field unchanged.
     */
    public VideoSource videoSource;
    public VideoSource videoSourceBig;
    public VideoSource videoSourceSmall;
    public VideoSource videoSourceCamera;
    public VideoSource videoSourceBitmap;
    public VideoSource videoSourceScreen;
    public VideoSource videoSourceH264;
    public VideoSource videoSourceHDMI;
    public VideoSource videoSourceFile;
    public VideoSource videoSourceCast;
    public VideoSource videoSourceSIP;
    public VideoSource videoSourceSIPPreview;
    /**
     * Controllers currently feeding videoSourceSIP and videoSourceSIPPreview. They are replaced on
     * each startSipPresentationCapture and released by stopSipPresentationCapture, and they are
     * never entered in the tracks map.
     */
    public VideoCaptureController sipVideoCaptureController;
    public VideoCaptureController sipPreviewVideoCaptureController;
    /**
     * Raw constraints saved by getSipPresentation so startSipPresentationCapture can later build
     * new controllers from the same "video" entry. It shares its name with the org.webrtc class,
     * yet in type positions such as the local declaration in getUserAudio, Java still resolves the
     * name to the class.
     */
    public Map MediaConstraints;

    public SELBEMEXPreferences vcPrefs;


    public GetUserMediaImpl(Context context) {
        this.context = context;
        vcPrefs = new SELBEMEXPreferences(context);

        // When the static RTCManager flag is set, the speakerphone is turned off and the audio
        // mode set to normal before any track exists; otherwise the audio mode is left as it is.
        if (RTCManager.AUDIO_MODE_NORMAL) {
            AudioManager audioManager;
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        // Camera1 is chosen only when the platform reports no Camera2 support and the preference
        // does not force Camera2. Forcing Camera2 selects it even on a device where isSupported
        // returns false.
        if (!Camera2Enumerator.isSupported(context) && !vcPrefs.isForceCamera2()) {
            Log.d(TAG, "Creating video capturer using Camera1 API.");
            cameraEnumerator = new Camera1Enumerator();
        } else {
            Log.d(TAG, "Creating video capturer using Camera2 API.");
            cameraEnumerator = new Camera2Enumerator(context);
        }
    }

    public void setActivity(Context ctx) {
        this.activity = ctx;
        // Clearing the activity drops these cached references so later
        // adaptVideoSourceOutputFormat calls for their types do nothing. The sources and their
        // tracks stay alive in the tracks map and are not disposed here, and the two SIP sources
        // are left set.
        if (ctx == null) {
            videoSource = null;
            videoSourceBig = null;
            videoSourceSmall = null;
            videoSourceCamera = null;
            videoSourceBitmap = null;
            videoSourceScreen = null;
            videoSourceH264 = null;
            videoSourceHDMI = null;
            videoSourceFile = null;
            videoSourceCast = null;
        }
    }

    public void getUserMedia(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback,
                             final MediaStream mediaStream) {
        // constraint2permission must run before the branch below, because it is what sets
        // videoFrom, bitmap, filePath and forceCamera for this request. Example: {"audio": true,
        // "video": {"mandatory": {"mediaSource": "screen"}}} yields only RECORD_AUDIO and sets
        // videoFrom to "screen", so the screen branch is taken.
        final ArrayList<String> requestedPermissions = new ArrayList<>();
        constraint2permission(constraints, requestedPermissions);
        // Only the "custom" and "cameraPresentation" modes and the generic camera and audio-only
        // paths go through requestPermissions. The other modes, including the encoder- and
        // model-driven camera builders, start directly with no runtime permission check here.
        if ("sipPresentation".equals(videoFrom)) {
            getSipPresentation(constraints, successCallback, errorCallback, mediaStream);
        } else if ("custom".equals(videoFrom)) {
            final VCCallback grantedCb = granted -> getCustomMedia(constraints, successCallback, errorCallback, mediaStream);

            // Denial of any requested permission is reported as a DOMException name pair, in the
            // shape a browser getUserMedia uses for NotAllowedError.
            final VCCallback deniedCb = denied -> errorCallback.invoke("DOMException", "NotAllowedError");
            requestPermissions(requestedPermissions, grantedCb, deniedCb);

        } else if ("image".equals(videoFrom)) { //从bitmap获取
            getUserBitmap(constraints, successCallback, errorCallback, mediaStream);
        } else if ("screen".equals(videoFrom)) { //共享屏幕
            // Screen capture needs a separate projection consent. The ResultReceiver runs on the
            // main looper, so getUserScreen is invoked asynchronously after the user answers.
            // Result codes other than OK and CANCELED invoke neither callback.
            PermissionUtils.requestScreenPermission(activity, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultCode == Activity.RESULT_OK) {
                        getUserScreen(constraints, successCallback, errorCallback, mediaStream);
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        errorCallback.invoke("canceled");
                    }
                }
            });
        } else if ("videoFile".equals(videoFrom)) { // 文件共享
            getUserVideoFile(constraints, successCallback, errorCallback, mediaStream);
        } else if ("rawH264".equals(videoFrom)) {
            getUserRawH264(constraints, successCallback, errorCallback, mediaStream);
        } else if ("HDMI_IN".equals(videoFrom)) {
            // The HDMI-in builder is chosen first by exact match on three model names and last by
            // a substring "HD" match, so a model equal to one of the exact names takes its exact
            // branch even if its name also contains "HD".
            if (Build.MODEL.equals("COC-T10")) {
                getUT12HDMI(constraints, successCallback, errorCallback, mediaStream);
            } else if (Build.MODEL.equals("MT130")) {
                getMT130HDMI(constraints, successCallback, errorCallback, mediaStream);
            } else if (Build.MODEL.equals("w400")) {
                getNSTHDMI(constraints, successCallback, errorCallback, mediaStream);
            } else if (Build.MODEL.contains("HD")) {
                getHDZ3HDMI(constraints, successCallback, errorCallback, mediaStream);
            }
        } else if ("cameraPresentation".equals(videoFrom)) { // 演示摄像头
            final VCCallback grantedCb = granted -> getUserPresentationCamera(constraints, successCallback, errorCallback, mediaStream);

            final VCCallback deniedCb = denied -> errorCallback.invoke("DOMException", "NotAllowedError");
            requestPermissions(requestedPermissions, grantedCb, deniedCb);
        } else if ("imageCamera".equals(videoFrom)) { // 图片和摄像头
            getUserImageCamera(constraints, successCallback, errorCallback, mediaStream);
        } else if ("cast".equals(videoFrom)) {
            getUserCast(constraints, successCallback, errorCallback, mediaStream);
        } else {
            // Audio-only requests are recognised by the list holding exactly RECORD_AUDIO.
            // Example: audio true with video false gives [RECORD_AUDIO], size 1, so getUserAudio
            // runs; audio true with video {mandatory: {mediaSource: "camera"}} gives two entries
            // and falls through to the camera branches.
            if (requestedPermissions.size() == 1
                    && requestedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                final VCCallback grantedCb = granted -> getUserAudio(constraints, successCallback, errorCallback, mediaStream);

                final VCCallback deniedCb = denied -> errorCallback.invoke("DOMException", "NotAllowedError");
                requestPermissions(requestedPermissions, grantedCb, deniedCb);
            } else if (forceCamera) {
                final VCCallback grantedCb = granted -> {
                    FaceUnityUtil.init(context, vcPrefs.isOpenFaceBeautification(), vcPrefs.isOpenVirtualBackground(), vcPrefs.getVirtualBackgroundImage());
                    getUserCamera(constraints, successCallback, errorCallback, mediaStream);
                };
                final VCCallback deniedCb = denied -> errorCallback.invoke("DOMException", "NotAllowedError");
                requestPermissions(requestedPermissions, grantedCb, deniedCb);
            } else if (vcPrefs.getVideoEncoder() == 10 || vcPrefs.getVideoEncoder() == 6) {
                //ut12 多流
                getUT12Camera(constraints, successCallback, errorCallback, mediaStream);
            } else if (Build.MODEL.contains("HD")) { //Z3 多流
                // Reached only when the encoder preference is neither 10 nor 6, which take the
                // UT12 path first; so a model containing "HD" with one of those encoder values
                // still uses getUT12Camera.
                getHDZ3Camera(constraints, successCallback, errorCallback, mediaStream);
            } else if (vcPrefs.getVideoEncoder() == 8 || vcPrefs.getVideoEncoder() == 9 || vcPrefs.getVideoEncoder() == 3 || vcPrefs.getVideoEncoder() == 4 || vcPrefs.getVideoEncoder() == 7) { //多流
                getVHDCamera(constraints, successCallback, errorCallback, mediaStream);
            } else if (vcPrefs.getVideoEncoder() == 5) { //MT130 HDMI 多流
                // Value 5 selects the four-track camera plus HDMI-output builder, again without a
                // permission request.
                getMT130HDMICamera(constraints, successCallback, errorCallback, mediaStream);
            } else {
                // Default for any remaining encoder value, with the same permission and
                // effects-helper steps as the forceCamera branch.
                final VCCallback grantedCb = granted -> {
                    FaceUnityUtil.init(context, vcPrefs.isOpenFaceBeautification(), vcPrefs.isOpenVirtualBackground(), vcPrefs.getVirtualBackgroundImage());
                    getUserCamera(constraints, successCallback, errorCallback, mediaStream);
                };

                final VCCallback deniedCb = denied -> errorCallback.invoke("DOMException", "NotAllowedError");
                requestPermissions(requestedPermissions, grantedCb, deniedCb);
            }
        }
    }

    private void constraint2permission(final Map constraints, final ArrayList<String> requestedPermissions) {
        // Audio as a Boolean adds RECORD_AUDIO only when true; audio as any Map adds it
        // unconditionally, so even an empty audio map asks for the microphone.
        if (constraints.get("audio") instanceof Boolean) {
            boolean audioRequested = (Boolean) constraints.get("audio");

            if (audioRequested)
                requestedPermissions.add(Manifest.permission.RECORD_AUDIO);
        } else if (constraints.get("audio") instanceof Map) {
            requestedPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        // Video as Boolean true requests the camera without touching videoFrom. Video as a Map
        // reads its "mandatory" sub-map, and only when that holds "mediaSource" are the static
        // fields updated, with CAMERA added only for the mode "camera". Example: mediaSource
        // "image" with a bitmap entry sets videoFrom to "image" and bitmap, and requests no camera
        // permission.
        if (constraints.get("video") instanceof Boolean) {
            boolean videoRequested = (Boolean) constraints.get("video");
            if (videoRequested) {
                requestedPermissions.add(Manifest.permission.CAMERA);
            }
        } else if (constraints.get("video") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> mandatory = (Map<String, Object>) ((Map)
                    constraints.get("video")).get("mandatory");
            if (mandatory.containsKey("mediaSource")) {
                videoFrom = mandatory.get("mediaSource").toString();
                if (mandatory.containsKey("filePath")) {
                    filePath = mandatory.get("filePath").toString();
                }
                if (mandatory.containsKey("bitmap")) {
                    bitmap = (Bitmap) mandatory.get("bitmap");
                }
                // The value is cast straight to Boolean, so this key must carry a boolean in the
                // constraint map.
                if (mandatory.containsKey("forceCamera")) {
                    forceCamera = (Boolean) mandatory.get("forceCamera");
                }
                if (videoFrom.equals("camera")) {
                    requestedPermissions.add(Manifest.permission.CAMERA);
                }
            }
        }
    }

    private void getUserCast(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Uses the dedicated cast factory rather than mFactory, and creates the source as a
        // screencast regardless of the capturer type. The source must exist before initialize,
        // since the capturer is bound to that source's observer, and startCapture comes last.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactoryCast;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, bitmap, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSourceCast = pcFactory.createVideoSource(true);
        videoSourceCast.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        // Bound with no SurfaceTextureHelper, unlike the camera and screen paths.
        videoCapturer.initialize(null, context, videoSourceCast.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceCast);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceCast, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        // Success carries only the stream id; the track id is not reported.
        successCallback.invoke(mediaStream.getId());
    }

    private void getSipPresentation(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // The constraints are kept for startSipPresentationCapture, which builds capturers from
        // them later. The source created below has no capturer yet, so its track sends no frames
        // until a capture is started into videoSourceSIP.
        MediaConstraints = constraints;
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        videoSourceSIP = pcFactory.createVideoSource(true);
        videoSourceSIP.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceSIP);
        track.setEnabled(true);
        // Registered with a null controller, so switchCamera, mediaStreamTrackSetEnabled and the
        // other per-track calls ignore this id; its capture is controlled only through the SIP
        // start and stop methods.
        tracks.put(trackId, new TrackPrivate(track, videoSourceSIP, null));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        String previewId = null;

        // A second, preview stream is made only for three exact model names, the same ones the
        // "hdmiin" case of startSipPresentationCapture accepts. On other models previewId stays
        // null and videoSourceSIPPreview keeps whatever value it had.
        if (Build.MODEL.equals("COC-T10") || Build.MODEL.equals("MT130") || Build.MODEL.equals("w400")) {
            previewId = UUID.randomUUID().toString();
            final MediaStream previewMediaStream = pcFactory.createLocalMediaStream(previewId);
            videoSourceSIPPreview = pcFactory.createVideoSource(true);

            final String previewTrackId = UUID.randomUUID().toString();
            final VideoTrack previewTrack = pcFactory.createVideoTrack(previewTrackId, videoSourceSIPPreview);
            previewTrack.setEnabled(true);
            tracks.put(previewTrackId, new TrackPrivate(previewTrack, videoSourceSIPPreview, null));
            previewMediaStream.addTrack(previewTrack);
            RTCManager.getInstance().localStreams.put(previewId, previewMediaStream);
        }

        // The callback receives the main stream id and the preview stream id, which is null when
        // no preview stream was made.
        successCallback.invoke(mediaStream.getId(), previewId);

    }

    private AudioTrack getUserAudio(final Map constraints) {
        final MediaConstraints constraintsMandatory;
        // Boolean true uses the preference-driven defaults from addAudioConstraints, while a map
        // is parsed by RTCManager. Missing, false or other-typed audio returns null, so callers
        // must handle a null track.
        if (constraints.get("audio") instanceof Boolean && ((Boolean) constraints.get("audio"))) {
            constraintsMandatory = new MediaConstraints();
            addAudioConstraints(constraintsMandatory);
        } else if (constraints.get("audio") instanceof Map) {
            constraintsMandatory = RTCManager.getInstance().parseMediaConstraints((Map) constraints.get("audio"));
        } else {
            return null;
        }

        Log.i(TAG, "getUserMedia(audio): " + constraintsMandatory);

        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final String trackId = UUID.randomUUID().toString();
        // The track is registered with a null controller, so disposing it releases only the
        // AudioSource and the track. It is not enabled here; each caller enables it and adds it to
        // whichever stream it needs.
        final AudioSource audioSource = pcFactory.createAudioSource(constraintsMandatory);
        final AudioTrack track = pcFactory.createAudioTrack(trackId, audioSource);
        tracks.put(trackId, new TrackPrivate(track, audioSource, null));
        return track;
    }

    private void getUserAudio(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // The stream is published and success reported even when no audio track was made, in which
        // case the result map is empty.
        Map<String, String> successResult = new HashMap<>();

        AudioTrack audioTrack = getUserAudio(constraints);

        if (audioTrack != null) {
            audioTrack.setEnabled(true);
            successResult.put("audio", audioTrack.id());
            mediaStream.addTrack(audioTrack);
        }
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);
        successCallback.invoke(mediaStream.getId(), successResult);
    }

    private void getUserBitmap(final Map constraints, final VCCallback successCallback,
                               final VCCallback errorCallback, final MediaStream mediaStream) {
        // Uses the static bitmap set by constraint2permission. The source is scaled to the
        // presentation-up size and frame rate from preferences before the capturer is bound to it,
        // and success passes the stream id and the video track id.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, bitmap, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSourceBitmap = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceBitmap.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        videoCapturer.initialize(null, context, videoSourceBitmap.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceBitmap);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceBitmap, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);
        successCallback.invoke(mediaStream.getId(), track.id());
    }

    //此方法同时支持多流
    private void getUserCamera(final Map constraints, final VCCallback successCallback,
                               final VCCallback errorCallback, final MediaStream mediaStream) {
        // One capturer feeds up to three sources here: the main source, an optional separate "big"
        // source, and an optional small source for multi-stream, each extra one attached with
        // addCaptureObserver. successResult collects the audio and main video track ids for the
        // callback.
        Map<String, String> successResult = new HashMap<>();

        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;

        // Audio is created first, but where it goes depends on the size check below: it joins the
        // presentation stream when one is made, otherwise the main stream.
        AudioTrack audioTrack = getUserAudio(constraints);

        if (audioTrack != null) {
            audioTrack.setEnabled(true);
            successResult.put("audio", audioTrack.id());
        }
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();

        if (videoCapturer == null) return;

        // This local shadows the videoSource field, so the field is not updated on this path and
        // adaptVideoSourceOutputFormat("video") does not reach this source.
        final VideoSource videoSource;
        videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        // The capturer is given a texture helper on a thread named "CaptureThread" sharing the
        // root EGL context. When the controller also holds an imageFileCapturer, it is bound to
        // the same helper and source, so either capturer can feed the track.
        final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        if (videoCaptureController.imageFileCapturer != null)
            videoCaptureController.imageFileCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());

        videoCaptureController.startCapture(false);
        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        successResult.put("video", track.id());
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        //采集尺寸比主流还大
        MediaStream presentation_stream = null;
        // Both capture dimensions must be strictly larger than the upstream size. Example: capture
        // 1920x1080 with upstream 1280x720 takes this branch, leaving the main source at capture
        // size and creating a separate source scaled to 1280x720; capture 1280x720 with the same
        // upstream fails the strict test, and the main source itself is scaled in the else branch.
        if (vcPrefs.getVideoWidthCapture() > vcPrefs.getVideoWidthUp() && vcPrefs.getVideoHeightCapture() > vcPrefs.getVideoHeightUP()) {
            // The extra observers require the capturer to be a CameraCapturer; the cast throws
            // ClassCastException for any other capturer type.
            videoSourceBig = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceBig.adaptOutputFormat(vcPrefs.getVideoWidthUp(), vcPrefs.getVideoHeightUP(), vcPrefs.getFpsUp());
            ((CameraCapturer) videoCapturer).addCaptureObserver(videoSourceBig.getCapturerObserver());
            if (videoCaptureController.imageFileCapturer != null)
                videoCaptureController.imageFileCapturer.addCaptureObserver(videoSourceBig.getCapturerObserver());

            final String uuid_big_video = UUID.randomUUID().toString();
            final VideoTrack track_big_video = pcFactory.createVideoTrack(uuid_big_video, videoSourceBig);
            track_big_video.setEnabled(true);

            final String mediaStreamId = UUID.randomUUID().toString();
            presentation_stream = pcFactory.createLocalMediaStream(mediaStreamId);
            presentation_stream.addTrack(track_big_video);

            if (audioTrack != null) {
                presentation_stream.addTrack(audioTrack);
            }

            tracks.put(uuid_big_video, new TrackPrivate(track_big_video, videoSourceBig, videoCaptureController));
            RTCManager.getInstance().localStreams.put(mediaStreamId, presentation_stream);

        } else {
            // With no separate big source, the main source is scaled to the upstream size and
            // aliased as videoSourceBig, so adapting "bigVideo" later rescales the main track.
            videoSource.adaptOutputFormat(vcPrefs.getVideoWidthUp(), vcPrefs.getVideoHeightUP(), vcPrefs.getFpsUp());
            videoSourceBig = videoSource;
            if (audioTrack != null) {
                mediaStream.addTrack(audioTrack);
            }
        }

        //多流
        MediaStream stream_small = null;
        // The small source takes the small width, height and fps preferences and is fed by the
        // same capturer, plus the image capturer when present. It gets its own stream id,
        // registered in localStreams, and shares the main controller in its TrackPrivate.
        if (vcPrefs.isMultistream()) {
            videoSourceSmall = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceSmall.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            ((CameraCapturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());
            if (videoCaptureController.imageFileCapturer != null)
                videoCaptureController.imageFileCapturer.addCaptureObserver(videoSourceSmall.getCapturerObserver());

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceSmall);
            track_small_video.setEnabled(true);

            final String small_mediaStreamId = UUID.randomUUID().toString();
            stream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            stream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceSmall, videoCaptureController));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, stream_small);
        }

        // Callback arguments: main stream id, the track-id map, the presentation stream id
        // (falling back to the main stream id when no big source was made), and the small stream
        // id or an empty string.
        successCallback.invoke(mediaStream.getId(), successResult,
                presentation_stream != null ? presentation_stream.getId() : mediaStream.getId(), stream_small != null ? stream_small.getId() : "");
    }

    //获取图片和相机
    private void getUserImageCamera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Builds an image-or-camera track with an optional small stream. Unlike getUserCamera
        // there is no separate big source; the main source is scaled straight to the upstream size
        // and stored in videoSourceBig.
        Map<String, String> successResult = new HashMap<>();

        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;

        // constraint2permission is run again on the same map only to test for the microphone; it
        // rewrites the static fields with the values getUserMedia already stored from that map.
        final ArrayList<String> requestedPermissions = new ArrayList<>();
        constraint2permission(constraints, requestedPermissions);
        if (requestedPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
            AudioTrack audioTrack = getUserAudio(constraints);
            mediaStream.addTrack(audioTrack);
            successResult.put("audio", audioTrack.id());
        }
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();

        videoSourceBig = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceBig.adaptOutputFormat(vcPrefs.getVideoWidthUp(), vcPrefs.getVideoHeightUP(), vcPrefs.getFpsUp());
        videoCapturer.initialize(null, context, videoSourceBig.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceBig);
        track.setEnabled(true);
        successResult.put("video", track.id());
        tracks.put(trackId, new TrackPrivate(track, videoSourceBig, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        MediaStream stream_small = null;
        //多流
        if (vcPrefs.isMultistream()) {
            // Initialized above with no texture helper. The small-stream observer is attached
            // through an ImageFileCapturer cast, so multi-stream mode requires the controller to
            // return that type in this mode.
            videoSourceSmall = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceSmall.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            ((ImageFileCapturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceSmall);
            track_small_video.setEnabled(true);

            final String small_mediaStreamId = UUID.randomUUID().toString();
            stream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            stream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceSmall, videoCaptureController));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, stream_small);
        }

        // The main stream id is passed twice, the second time in the slot getUserCamera uses for
        // the presentation stream.
        successCallback.invoke(mediaStream.getId(), successResult,
                mediaStream.getId(), stream_small != null ? stream_small.getId() : "");
    }

    //演示摄像头
    private void getUserPresentationCamera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Single-track camera path for presentation. The source is scaled to the presentation-up
        // size with the frame rate fixed at 30 rather than the presentation fps preference, and
        // success carries only the stream id.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;

        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSourceCamera = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceCamera.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), 30);
        final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSourceCamera.getCapturerObserver());
        videoCaptureController.startCapture(false);
        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceCamera);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceCamera, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        successCallback.invoke(mediaStream.getId());
    }

    private void getUserRawH264(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {

        // One capturer feeds two sources. The first, left unscaled, is bound with initialize and
        // placed in a new stream of its own; the second, videoSourceH264, is attached as an extra
        // observer, scaled to the presentation settings, and placed in the caller's stream.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;

        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, bitmap, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();

        final VideoSource camera_videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());

        videoCapturer.initialize(null, context, camera_videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String cameraTrackId = UUID.randomUUID().toString();
        final VideoTrack camera_track = pcFactory.createVideoTrack(cameraTrackId, camera_videoSource);
        camera_track.setEnabled(true);
        // Both TrackPrivate entries share videoCaptureController, so disposing either track calls
        // stopCapture on the controller that feeds both.
        tracks.put(cameraTrackId, new TrackPrivate(camera_track, camera_videoSource, videoCaptureController));

        final String cameraStreamId = UUID.randomUUID().toString();
        final MediaStream cameraStream = pcFactory.createLocalMediaStream(cameraStreamId);
        cameraStream.addTrack(camera_track);

        RTCManager.getInstance().localStreams.put(cameraStreamId, cameraStream);

        // The extra observer requires a RawH264Capturer; the cast throws for any other capturer
        // type.
        videoSourceH264 = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceH264.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        ((RawH264Capturer) videoCapturer).addCaptureObserver(videoSourceH264.getCapturerObserver());

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceH264);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceH264, videoCaptureController));

        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        // Callback order: the unscaled stream id first, then the caller's stream id.
        successCallback.invoke(cameraStreamId, mediaStream.getId());
    }

    //文件共享
    private void getUserVideoFile(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {

        // Same shape as getUserBitmap, but the source is stored in videoSourceFile, reachable
        // later as "fileVideo", and the file comes from the static filePath.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, bitmap, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSourceFile = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceFile.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        videoCapturer.initialize(null, context, videoSourceFile.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceFile);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceFile, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        successCallback.invoke(mediaStream.getId());
    }

    //共享屏幕
    private void getUserScreen(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {

        // Runs only after projection consent. The screen capturer is given a texture helper, and
        // the source is scaled to the presentation width, height and fps.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);

        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();

        videoSourceScreen = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceScreen.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSourceScreen.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceScreen);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceScreen, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        successCallback.invoke(mediaStream.getId());
    }

    //VHD 支持辅流
    private void getVHDCamera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Builds up to three video tracks from two controllers: a main track in the caller's
        // stream, an output track in a second stream that also carries the audio, and, in
        // multi-stream mode, a small track fed from the first capturer.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final AudioTrack audioTrack = getUserAudio(constraints);
        VideoCaptureController videoCaptureController;

        // Encoder value 9 keeps the request's videoFrom mode and gives the capturer a texture
        // helper; every other value routed here uses the fixed "VHDCameraPreview" mode with no
        // helper. The same test picks the cast used for the small observer below.
        videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"),
                vcPrefs.getVideoEncoder() == 9 ? videoFrom : "VHDCameraPreview", null, filePath);

        final VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        // Unlike getUserCamera this assigns the videoSource field, so
        // adaptVideoSourceOutputFormat("video") reaches this main track; no scaling is applied to
        // it here.
        videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(vcPrefs.getVideoEncoder() == 9 ? SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext()) : null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);
        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        //过程和主流完全一致
        VideoCaptureController videoCaptureController2 = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "VHDCameraOutput", null, filePath);
        // The second controller, built in the fixed "VHDCameraOutput" mode, is independent of the
        // first, with its own source, its own TrackPrivate and its own disposal.
        final VideoCapturer videoCapturer2 = videoCaptureController2.getVideoCapturer();
        final VideoSource videoSource2 = pcFactory.createVideoSource(videoCapturer2.isScreencast());
        videoCapturer2.initialize(null, context, videoSource2.getCapturerObserver());
        videoCaptureController2.startCapture(false);
        final String trackId2 = UUID.randomUUID().toString();
        final VideoTrack track2 = pcFactory.createVideoTrack(trackId2, videoSource2);
        track2.setEnabled(true);
        final MediaStream mediaStream2 = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStream2.addTrack(track2);
        if (audioTrack != null)
            mediaStream2.addTrack(audioTrack);
        tracks.put(trackId2, new TrackPrivate(track2, videoSource2, videoCaptureController2));
        RTCManager.getInstance().localStreams.put(mediaStream2.getId(), mediaStream2);
        String small_mediaStreamId = "";
        MediaStream mediaStream_small = null;
        if (vcPrefs.isMultistream()) {
            videoSourceSmall = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceSmall.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            // Value 9 attaches through CameraVideoCapturer and every other value through
            // UT12H264Capturer; the cast must match the capturer the controller returned for that
            // mode, or it throws at run time. The small track shares the first controller.
            if (vcPrefs.getVideoEncoder() == 9) {
                ((CameraVideoCapturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());
            } else {
                ((UT12H264Capturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());
            }

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceSmall);
            track_small_video.setEnabled(true);

            small_mediaStreamId = UUID.randomUUID().toString();
            mediaStream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            mediaStream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceSmall, videoCaptureController));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, mediaStream_small);
        }

        // The reported "video" id is the output track's, not the main track's, and the callback's
        // third argument is the output stream that carries the audio.
        Map<String, String> successResult = new HashMap<>();
        if (audioTrack != null)
            successResult.put("audio", audioTrack.id());
        successResult.put("video", track2.id());

        successCallback.invoke(mediaStream.getId(),
                successResult,
                mediaStream2.getId(),
                small_mediaStreamId);

    }

    private void getCustomMedia(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {

        // Reached only after permission. Audio and video share the caller's stream, and success
        // carries the stream id, the id map and the small stream id or "".
        final Map<String, String> successResult = new HashMap<>();

        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;

        final AudioTrack audioTrack = getUserAudio(constraints);

        if (audioTrack != null) {
            audioTrack.setEnabled(true);
            mediaStream.addTrack(audioTrack);
            successResult.put("audio", audioTrack.id());
        }

        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        // This local shadows the videoSource field, so the main source is not reachable through
        // adaptVideoSourceOutputFormat("video"); it is also left unscaled.
        final VideoSource videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);
        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        successResult.put("video", track.id());
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        String small_mediaStreamId = "";
        MediaStream mediaStream_small = null;

        //多流
        if (vcPrefs.isMultistream()) {
            // Multi-stream here requires the capturer to be a VCVideoCapturer, and any image-file
            // capturer is fed into the small source too.
            videoSourceSmall = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceSmall.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            ((VCVideoCapturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());
            if (videoCaptureController.imageFileCapturer != null)
                videoCaptureController.imageFileCapturer.addCaptureObserver(videoSourceSmall.getCapturerObserver());

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceSmall);
            track_small_video.setEnabled(true);

            small_mediaStreamId = UUID.randomUUID().toString();
            mediaStream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            mediaStream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceSmall, videoCaptureController));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, mediaStream_small);
        }

        successCallback.invoke(mediaStream.getId(), successResult, small_mediaStreamId);
    }

    //Z3
    private void getHDZ3Camera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Same layout as getVHDCamera: a main camera track with a texture helper in the caller's
        // stream, a second controller in "HDZ3CameraOutput" mode whose stream also gets the audio,
        // and an optional small track fed from the main capturer. Neither the main nor the output
        // source is scaled.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final AudioTrack audioTrack = getUserAudio(constraints);
        VideoCaptureController videoCaptureController;

        videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), videoFrom, null, filePath);

        final VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);


        //介绍camera
        VideoCaptureController videoCaptureControllerHDMI;
        videoCaptureControllerHDMI = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "HDZ3CameraOutput", null, filePath);
        final VideoCapturer videoCapturerHDMI = videoCaptureControllerHDMI.getVideoCapturer();
        // This local shadows the videoSourceHDMI field, so "HDMIVideo" adaptation does not reach
        // the output source built here.
        final VideoSource videoSourceHDMI = pcFactory.createVideoSource(videoCapturerHDMI.isScreencast());
        videoCapturerHDMI.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureControllerHDMI.startCapture(false);
        final String trackIdHDMI = UUID.randomUUID().toString();
        final VideoTrack trackHDMI = pcFactory.createVideoTrack(trackIdHDMI, videoSourceHDMI);
        trackHDMI.setEnabled(true);
        final MediaStream mediaStreamHDMI = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStreamHDMI.addTrack(trackHDMI);
        if (audioTrack != null)
            mediaStreamHDMI.addTrack(audioTrack);
        tracks.put(trackIdHDMI, new TrackPrivate(trackHDMI, videoSourceHDMI, videoCaptureControllerHDMI));
        RTCManager.getInstance().localStreams.put(mediaStreamHDMI.getId(), mediaStreamHDMI);


        //介绍camera环流
        String small_mediaStreamId = "";
        MediaStream mediaStream_small = null;
        if (vcPrefs.isMultistream()) {
            // The small source requires the main capturer to be a CameraVideoCapturer. Its track
            // shares the main controller, so disposing it calls stopCapture on the controller
            // feeding the main track.
            videoSourceSmall = pcFactory.createVideoSource(videoCapturer.isScreencast());
            videoSourceSmall.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            ((CameraVideoCapturer) videoCapturer).addCaptureObserver(videoSourceSmall.getCapturerObserver());

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceSmall);
            track_small_video.setEnabled(true);

            small_mediaStreamId = UUID.randomUUID().toString();
            mediaStream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            mediaStream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceSmall, videoCaptureController));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, mediaStream_small);
        }

        Map<String, String> successResult = new HashMap<>();
        if (audioTrack != null)
            successResult.put("audio", audioTrack.id());
        // As in getVHDCamera, "video" reports the output track, and the third callback argument is
        // the output stream that carries the audio.
        successResult.put("video", trackHDMI.id());

        successCallback.invoke(mediaStream.getId(),
                successResult,
                mediaStreamHDMI.getId(),
                small_mediaStreamId);
    }

    //MT130 音视频会议
    private void getMT130HDMICamera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Builds up to four video tracks: a main and a small camera track from one controller, an
        // HDMI output track in a stream with the audio, and, in multi-stream mode, a small output
        // track from a separate output controller.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final AudioTrack audioTrack = getUserAudio(constraints);

        VideoCaptureController videoCaptureController;

        //当前摄像头大流、小流
        videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "MT130_HDMI_IN_Camera_Preview", null, filePath);
        final VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        // The main source is scaled to the upstream preferences, and the videoSource field is
        // assigned, so "video" adaptation reaches it.
        videoSource.adaptOutputFormat(vcPrefs.getVideoWidthUp(), vcPrefs.getVideoHeightUP(), vcPrefs.getFpsUp());
        videoCapturer.initialize(null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        //小流
        final VideoSource videoSourceS = pcFactory.createVideoSource(videoCaptureController.videoCapturerSmall.isScreencast());
        // The small camera track uses the controller's second capturer, videoCapturerSmall, bound
        // to its own scaled source; no startCapture is issued for it here beyond the controller's
        // earlier call. Its TrackPrivate shares the main controller, and the capturer is used with
        // no null check.
        videoSourceS.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
        videoCaptureController.videoCapturerSmall.initialize(null, context, videoSourceS.getCapturerObserver());

        final String trackId_small = UUID.randomUUID().toString();
        final VideoTrack track_small = pcFactory.createVideoTrack(trackId_small, videoSourceS);
        track_small.setEnabled(true);
        tracks.put(trackId_small, new TrackPrivate(track_small, videoSourceS, videoCaptureController));
        final MediaStream mediaStreamSmall = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStreamSmall.addTrack(track_small);
        RTCManager.getInstance().localStreams.put(mediaStreamSmall.getId(), mediaStreamSmall);


        //介绍camera
        VideoCaptureController videoCaptureControllerHDMI;
        // The output source is a local that shadows videoSourceHDMI, so "HDMIVideo" adaptation
        // does not reach it.
        videoCaptureControllerHDMI = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "MT130_HDMI_IN_Output", null, filePath);
        final VideoCapturer videoCapturerHDMI = videoCaptureControllerHDMI.getVideoCapturer();
        final VideoSource videoSourceHDMI = pcFactory.createVideoSource(videoCapturerHDMI.isScreencast());
        videoCapturerHDMI.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureControllerHDMI.startCapture(false);
        final String trackIdHDMI = UUID.randomUUID().toString();
        final VideoTrack trackHDMI = pcFactory.createVideoTrack(trackIdHDMI, videoSourceHDMI);
        trackHDMI.setEnabled(true);
        final MediaStream mediaStreamHDMI = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStreamHDMI.addTrack(trackHDMI);
        if (audioTrack != null)
            mediaStreamHDMI.addTrack(audioTrack);
        tracks.put(trackIdHDMI, new TrackPrivate(trackHDMI, videoSourceHDMI, videoCaptureControllerHDMI));
        RTCManager.getInstance().localStreams.put(mediaStreamHDMI.getId(), mediaStreamHDMI);


        //介绍camera环流
        String small_mediaStreamId = "";
        MediaStream mediaStream_small = null;
        // The small output track comes from a new controller in the same output mode rather than
        // an extra observer, so it is started with its own startCapture call and disposed through
        // its own TrackPrivate.
        if (vcPrefs.isMultistream()) {
            VideoCaptureController videoCaptureControllerHDMI_small;
            videoCaptureControllerHDMI_small = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "MT130_HDMI_IN_Output", null, filePath);
            final VideoCapturer videoCapturerHDMI_small = videoCaptureControllerHDMI_small.getVideoCapturer();

            final VideoSource videoSourceHDMI_small = pcFactory.createVideoSource(videoCapturerHDMI_small.isScreencast());
            videoSourceHDMI_small.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            videoCapturerHDMI_small.initialize(null, context, videoSourceHDMI_small.getCapturerObserver());
            videoCaptureControllerHDMI_small.startCapture(false);

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceHDMI_small);
            track_small_video.setEnabled(true);

            small_mediaStreamId = UUID.randomUUID().toString();
            mediaStream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            mediaStream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceHDMI_small, videoCaptureControllerHDMI_small));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, mediaStream_small);
        }

        Map<String, String> successResult = new HashMap<>();
        if (audioTrack != null)
            successResult.put("audio", audioTrack.id());
        successResult.put("video", trackHDMI.id());


        // Five callback arguments: main stream id, the id map whose "video" is the output track,
        // the output stream id, the small output stream id or "", and the small camera stream id,
        // which this path always creates.
        successCallback.invoke(mediaStream.getId(),
                successResult,
                mediaStreamHDMI.getId(),
                small_mediaStreamId,
                mediaStreamSmall.getId()
        );
    }

    //UT12 摄像头，支持多流
    private void getUT12Camera(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Same four-track layout as getMT130HDMICamera, using the "UT12CameraPreview" and
        // "UT12CameraOutput" modes; the small camera stream is made regardless of the multi-stream
        // preference.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final AudioTrack audioTrack = getUserAudio(constraints);
        VideoCaptureController videoCaptureController;

        videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"),
                "UT12CameraPreview", null, filePath);

        final VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSource.adaptOutputFormat(vcPrefs.getVideoWidthUp(), vcPrefs.getVideoHeightUP(), vcPrefs.getFpsUp());
        videoCapturer.initialize(null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);

        //小流
        final VideoSource videoSourceS = pcFactory.createVideoSource(videoCaptureController.videoCapturerSmall.isScreencast());
        // videoCapturerSmall is used with no null check, so the controller must expose it in the
        // "UT12CameraPreview" mode.
        videoSourceS.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
        videoCaptureController.videoCapturerSmall.initialize(null, context, videoSourceS.getCapturerObserver());

        final String trackId_small = UUID.randomUUID().toString();
        final VideoTrack track_small = pcFactory.createVideoTrack(trackId_small, videoSourceS);
        track_small.setEnabled(true);
        tracks.put(trackId_small, new TrackPrivate(track_small, videoSourceS, videoCaptureController));
        final MediaStream mediaStreamSmall = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStreamSmall.addTrack(track_small);
        RTCManager.getInstance().localStreams.put(mediaStreamSmall.getId(), mediaStreamSmall);


        //介绍camera
        VideoCaptureController videoCaptureControllerHDMI;
        videoCaptureControllerHDMI = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "UT12CameraOutput", null, filePath);
        final VideoCapturer videoCapturerHDMI = videoCaptureControllerHDMI.getVideoCapturer();
        final VideoSource videoSourceHDMI = pcFactory.createVideoSource(videoCapturerHDMI.isScreencast());
        videoCapturerHDMI.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureControllerHDMI.startCapture(false);
        final String trackIdHDMI = UUID.randomUUID().toString();
        final VideoTrack trackHDMI = pcFactory.createVideoTrack(trackIdHDMI, videoSourceHDMI);
        trackHDMI.setEnabled(true);
        final MediaStream mediaStreamHDMI = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStreamHDMI.addTrack(trackHDMI);
        if (audioTrack != null)
            mediaStreamHDMI.addTrack(audioTrack);
        tracks.put(trackIdHDMI, new TrackPrivate(trackHDMI, videoSourceHDMI, videoCaptureControllerHDMI));
        RTCManager.getInstance().localStreams.put(mediaStreamHDMI.getId(), mediaStreamHDMI);


        //介绍camera环流
        String small_mediaStreamId = "";
        MediaStream mediaStream_small = null;
        if (vcPrefs.isMultistream()) {
            VideoCaptureController videoCaptureControllerHDMI_small;
            videoCaptureControllerHDMI_small = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "UT12CameraOutput", null, filePath);
            final VideoCapturer videoCapturerHDMI_small = videoCaptureControllerHDMI_small.getVideoCapturer();

            final VideoSource videoSourceHDMI_small = pcFactory.createVideoSource(videoCapturerHDMI_small.isScreencast());
            videoSourceHDMI_small.adaptOutputFormat(vcPrefs.getVideoWidthSmall(), vcPrefs.getVideoHeightSmall(), vcPrefs.getFpsSmall());
            videoCapturerHDMI_small.initialize(null, context, videoSourceHDMI_small.getCapturerObserver());
            videoCaptureControllerHDMI_small.startCapture(false);

            final String uuid_small_video = UUID.randomUUID().toString();
            final VideoTrack track_small_video = pcFactory.createVideoTrack(uuid_small_video, videoSourceHDMI_small);
            track_small_video.setEnabled(true);

            small_mediaStreamId = UUID.randomUUID().toString();
            mediaStream_small = pcFactory.createLocalMediaStream(small_mediaStreamId);
            mediaStream_small.addTrack(track_small_video);
            tracks.put(uuid_small_video, new TrackPrivate(track_small_video, videoSourceHDMI_small, videoCaptureControllerHDMI_small));
            RTCManager.getInstance().localStreams.put(small_mediaStreamId, mediaStream_small);
        }

        Map<String, String> successResult = new HashMap<>();
        if (audioTrack != null)
            successResult.put("audio", audioTrack.id());
        successResult.put("video", trackHDMI.id());


        // Argument order is the same as in getMT130HDMICamera.
        successCallback.invoke(mediaStream.getId(),
                successResult,
                mediaStreamHDMI.getId(),
                small_mediaStreamId,
                mediaStreamSmall.getId()
        );
    }

    // UT12 HDMI会议
    private void getUT12HDMI(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Built on mFactoryUT12: a preview track in the caller's stream and an output track in a
        // new stream, both unscaled and with no texture helpers. The preview source is a local,
        // while the output source is stored in videoSourceHDMI for "HDMIVideo" adaptation.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactoryUT12;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "UT12_HDMI_IN_Preview", null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        final VideoSource videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);


        //介绍camera
        VideoCaptureController videoCaptureController2;
        videoCaptureController2 = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "UT12_HDMI_IN_Output", null, filePath);
        final VideoCapturer videoCapturer2 = videoCaptureController2.getVideoCapturer();
        videoSourceHDMI = pcFactory.createVideoSource(videoCapturer2.isScreencast());
        videoCapturer2.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureController2.startCapture(false);
        final String trackId2 = UUID.randomUUID().toString();
        final VideoTrack track2 = pcFactory.createVideoTrack(trackId2, videoSourceHDMI);
        track2.setEnabled(true);
        final MediaStream mediaStream2 = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStream2.addTrack(track2);
        tracks.put(trackId2, new TrackPrivate(track2, videoSourceHDMI, videoCaptureController2));
        RTCManager.getInstance().localStreams.put(mediaStream2.getId(), mediaStream2);

        // Callback: preview stream id first, then output stream id.
        successCallback.invoke(mediaStream.getId(),
                mediaStream2.getId());

    }

    // NST HDMI会议
    private void getNSTHDMI(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Same two-track layout as getUT12HDMI, built on nstHDMIFactory with the
        // "NST_HDMI_IN_Preview" and "NST_HDMI_IN_Output" modes.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().nstHDMIFactory;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "NST_HDMI_IN_Preview", null, filePath);
        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();
        final VideoSource videoSource = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(null, context, videoSource.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSource);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSource, videoCaptureController));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);


        //介绍camera
        VideoCaptureController videoCaptureController2;
        videoCaptureController2 = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "NST_HDMI_IN_Output", null, filePath);
        final VideoCapturer videoCapturer2 = videoCaptureController2.getVideoCapturer();
        videoSourceHDMI = pcFactory.createVideoSource(videoCapturer2.isScreencast());
        videoCapturer2.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureController2.startCapture(false);
        final String trackId2 = UUID.randomUUID().toString();
        final VideoTrack track2 = pcFactory.createVideoTrack(trackId2, videoSourceHDMI);
        track2.setEnabled(true);
        final MediaStream mediaStream2 = pcFactory.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStream2.addTrack(track2);
        tracks.put(trackId2, new TrackPrivate(track2, videoSourceHDMI, videoCaptureController2));
        RTCManager.getInstance().localStreams.put(mediaStream2.getId(), mediaStream2);

        successCallback.invoke(mediaStream.getId(),
                mediaStream2.getId());

    }

    // HDZ3 HDMI会议
    private void getHDZ3HDMI(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // A single HDMI-in track on the default factory, with a texture helper and presentation
        // scaling; its source becomes videoSourceHDMI, and success carries only the stream id.
        final PeerConnectionFactory pcFactory = RTCManager.getInstance().mFactory;
        final VideoCaptureController videoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "HDZ3_HDMI_IN", null, filePath);

        VideoCapturer videoCapturer = videoCaptureController.getVideoCapturer();

        videoSourceHDMI = pcFactory.createVideoSource(videoCapturer.isScreencast());
        videoSourceHDMI.adaptOutputFormat(vcPrefs.getVideoPresentationWidthUp(), vcPrefs.getVideoPresentationHeightUp(), vcPrefs.getFpsPresentationUp());
        final SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureController.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactory.createVideoTrack(trackId, videoSourceHDMI);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourceHDMI, videoCaptureController));
        mediaStream.addTrack(track);

        String mediaStreamId = mediaStream.getId();
        RTCManager.getInstance().localStreams.put(mediaStreamId, mediaStream);

        successCallback.invoke(mediaStreamId);
    }

    //视频会议辅流
    private void getMT130HDMI(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback, final MediaStream mediaStream) {
        // Same preview and output pair as getUT12HDMI, built entirely on mFactoryMT130HDMI,
        // including the stream that holds the output track.
        final PeerConnectionFactory pcFactoryMT130HDMI = RTCManager.getInstance().mFactoryMT130HDMI;
        final VideoCaptureController videoCaptureControllerPreview = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "MT130_HDMI_IN_Preview", null, filePath);
        VideoCapturer videoCapturer = videoCaptureControllerPreview.getVideoCapturer();
        final VideoSource videoSourcePreview = pcFactoryMT130HDMI.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(null, context, videoSourcePreview.getCapturerObserver());
        videoCaptureControllerPreview.startCapture(false);

        final String trackId = UUID.randomUUID().toString();
        final VideoTrack track = pcFactoryMT130HDMI.createVideoTrack(trackId, videoSourcePreview);
        track.setEnabled(true);
        tracks.put(trackId, new TrackPrivate(track, videoSourcePreview, videoCaptureControllerPreview));
        mediaStream.addTrack(track);
        RTCManager.getInstance().localStreams.put(mediaStream.getId(), mediaStream);


        //介绍camera
        VideoCaptureController videoCaptureControllerOutput;
        videoCaptureControllerOutput = new VideoCaptureController(cameraEnumerator, (Map) constraints.get("video"), "MT130_HDMI_IN_Output", null, filePath);
        final VideoCapturer videoCapturerOutput = videoCaptureControllerOutput.getVideoCapturer();
        videoSourceHDMI = pcFactoryMT130HDMI.createVideoSource(videoCapturerOutput.isScreencast());
        videoCapturerOutput.initialize(null, context, videoSourceHDMI.getCapturerObserver());
        videoCaptureControllerOutput.startCapture(false);
        final String trackId2 = UUID.randomUUID().toString();
        final VideoTrack track2 = pcFactoryMT130HDMI.createVideoTrack(trackId2, videoSourceHDMI);
        track2.setEnabled(true);
        final MediaStream mediaStream2 = pcFactoryMT130HDMI.createLocalMediaStream(UUID.randomUUID().toString());
        mediaStream2.addTrack(track2);
        tracks.put(trackId2, new TrackPrivate(track2, videoSourceHDMI, videoCaptureControllerOutput));
        RTCManager.getInstance().localStreams.put(mediaStream2.getId(), mediaStream2);

        successCallback.invoke(mediaStream.getId(),
                mediaStream2.getId());

    }

    private void requestPermissions(final ArrayList<String> requestedPermissions, final VCCallback grantedCb, final VCCallback deniedCb) {
        // Wraps the two callbacks in a PermissionUtils callback. Results are matched by index,
        // grantResults[i] belonging to permissions[i].
        PermissionUtils.Callback permissionsCb = new PermissionUtils.Callback() {
            // Each requestPermissions call creates a fresh callback with its own flag, so one
            // request's result cannot suppress another's.
            public boolean invoked = false;

            @Override
            public void invoke(String[] permissions, int[] grantResults) {
                // A repeated delivery is logged and ignored, so grantedCb or deniedCb runs at most
                // once per request.
                if (invoked) {
                    Log.w(TAG, "GetUserMediaImpl.PermissionUtils.Callback invoked more than once!");
                    return;
                } else {
                    invoked = true;
                }

                List<String> grantedPermissions = new ArrayList<>();
                List<String> deniedPermissions = new ArrayList<>();

                for (int i = 0; i < permissions.length; ++i) {
                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        grantedPermissions.add(permission);
                    } else {
                        deniedPermissions.add(permission);
                    }
                }

                // Every requested permission must appear among the granted ones; the first missing
                // one ends the check, and deniedCb receives all denied entries. Example: requested
                // [RECORD_AUDIO, CAMERA] with results granted, denied calls deniedCb with
                // [CAMERA]. An empty request list passes this loop trivially, so any delivered
                // result leads to grantedCb.
                for (String requestedPermission : requestedPermissions) {
                    if (!grantedPermissions.contains(requestedPermission)) {
                        // According to step 6 of the getUserMedia() algorithm
                        // "if the result is denied, jump to the step Permission
                        // Failure."
                        deniedCb.invoke(deniedPermissions);
                        return;
                    }
                }
                // The granted list is passed on, though the lambdas in getUserMedia ignore their
                // argument.
                grantedCb.invoke(grantedPermissions);
            }
        };
        PermissionUtils.requestPermissions(
                activity,
                requestedPermissions.toArray(
                        new String[requestedPermissions.size()]),
                permissionsCb);
    }

    public void switchCamera(String id) {
        // Unknown ids and tracks with no controller, such as audio tracks and the SIP tracks, are
        // ignored with no error; the per-track methods below use the same lookup rule.
        TrackPrivate track = tracks.get(id);
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.switchCamera();
        }
    }

    /**
     * is_present is passed through unchanged; what each value switches to is decided inside
     * VideoCaptureController.
     */
    public void switchCapture(String id, boolean is_present) {
        TrackPrivate track = tracks.get(id);
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.switchCapture(is_present);
        }
    }

    /**
     * Overload that hands a specific camera id to the controller.
     */
    public void switchCamera(String id, String cameraId) {
        TrackPrivate track = tracks.get(id);
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.switchCamera(cameraId);
        }
    }

    /**
     * Both virtual-background calls act only on video tracks that carry a controller; any other id
     * is ignored.
     */
    public void reloadVirtualBackGround(String id) {
        TrackPrivate track = tracks.get(id);
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.reloadVirtualBackGround();
        }
    }

    public void setVirtualBackGroundEnable(String id, boolean enable) {
        TrackPrivate track = tracks.get(id);
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.setVirtualBackGroundEnable(enable);
        }
    }

    public void adaptVideoSourceOutputFormat(String type, int width, int height, int fps) {
        // Maps a type string to one cached source field; unknown types and unset fields are
        // ignored. Example: "smallVideo", 320, 180, 15 rescales the small source from the most
        // recent builder that assigned videoSourceSmall. The SIP sources have no entry here.
        switch (type) {
            case "video":
                if (videoSource != null) {
                    videoSource.adaptOutputFormat(width, height, fps);
                }
                break;
            case "bigVideo":
                if (videoSourceBig != null) {
                    videoSourceBig.adaptOutputFormat(width, height, fps);
                }
                break;
            case "smallVideo":
                if (videoSourceSmall != null) {
                    videoSourceSmall.adaptOutputFormat(width, height, fps);
                }
                break;
            case "cameraVideo":
                if (videoSourceCamera != null) {
                    videoSourceCamera.adaptOutputFormat(width, height, fps);
                }
                break;
            case "bitmapVideo":
                if (videoSourceBitmap != null) {
                    videoSourceBitmap.adaptOutputFormat(width, height, fps);
                }
                break;
            case "screenVideo":
                if (videoSourceScreen != null) {
                    videoSourceScreen.adaptOutputFormat(width, height, fps);
                }
                break;
            case "H264Video":
                if (videoSourceH264 != null) {
                    videoSourceH264.adaptOutputFormat(width, height, fps);
                }
                break;
            case "HDMIVideo":
                if (videoSourceHDMI != null) {
                    videoSourceHDMI.adaptOutputFormat(width, height, fps);
                }
                break;
            case "fileVideo":
                if (videoSourceFile != null) {
                    videoSourceFile.adaptOutputFormat(width, height, fps);
                }
                break;
            case "castVideo":
                if (videoSourceCast != null) {
                    videoSourceCast.adaptOutputFormat(width, height, fps);
                }
                break;
        }
    }

    public void startSipPresentationCapture(String type, Object... args) {
        Log.d(TAG, "startSipPresentationCapture type:" + type);
        // The previous SIP capture is stopped first, so the new controller replaces the old one
        // feeding videoSourceSIP. getSipPresentation must have run, since it supplies
        // MediaConstraints and videoSourceSIP. An unrecognised type stops the current capture and
        // starts nothing.
        stopSipPresentationCapture();
        switch (type) {
            case "cameraPresentation":
                // Only "cast" calls useSecond(true) on the encoder factory; every other type calls
                // useSecond(false).
                RTCManager.getInstance().switchVideoEncoderFactory.useSecond(false);
                sipVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), type, null, filePath);

                SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
                sipVideoCaptureController.getVideoCapturer().initialize(surfaceTextureHelper, context, videoSourceSIP.getCapturerObserver());
                sipVideoCaptureController.startCapture(false);
                break;


            case "image":
                RTCManager.getInstance().switchVideoEncoderFactory.useSecond(false);
                // The bitmap comes from args[0], not the static field, so callers must pass a
                // Bitmap as the first extra argument for this type.
                sipVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), type, (Bitmap) args[0], filePath);
                sipVideoCaptureController.getVideoCapturer().initialize(null, context, videoSourceSIP.getCapturerObserver());
                sipVideoCaptureController.startCapture(false);
                break;
            case "screen":
                RTCManager.getInstance().switchVideoEncoderFactory.useSecond(false);
                // Consent is asked after the old capture was already stopped; if the user
                // declines, no new controller is made and the SIP track keeps no capturer.
                PermissionUtils.requestScreenPermission(activity, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultCode == Activity.RESULT_OK) {
                            sipVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), type, null, filePath);

                            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglUtils.getRootEglBaseContext());
                            sipVideoCaptureController.getVideoCapturer().initialize(surfaceTextureHelper, context, videoSourceSIP.getCapturerObserver());
                            sipVideoCaptureController.startCapture(false);
                        }
                    }
                });

                break;
            case "cast":
                RTCManager.getInstance().switchVideoEncoderFactory.useSecond(true);
                sipVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), type, null, filePath);
                sipVideoCaptureController.getVideoCapturer().initialize(null, context, videoSourceSIP.getCapturerObserver());
                sipVideoCaptureController.startCapture(false);
                break;

            // HDMI-in needs two controllers: the output mode feeds videoSourceSIP and the preview
            // mode feeds videoSourceSIPPreview, which getSipPresentation creates only for these
            // same three models. Other models return right after the stop.
            case "hdmiin":
                String previewId, outputPreview;

                if (Build.MODEL.equals("COC-T10")) {
                    previewId = "UT12_HDMI_IN_Preview";
                    outputPreview = "UT12_HDMI_IN_Output";
                } else if (Build.MODEL.equals("MT130")) {
                    previewId = "MT130_HDMI_IN_Preview";
                    outputPreview = "MT130_HDMI_IN_Output";
                } else if (Build.MODEL.equals("w400")) {
                    previewId = "NST_HDMI_IN_Preview";
                    outputPreview = "NST_HDMI_IN_Output";
                } else {
                    return;
                }

                RTCManager.getInstance().switchVideoEncoderFactory.useSecond(false);
                sipVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), outputPreview, null, filePath);
                sipVideoCaptureController.getVideoCapturer().initialize(null, context, videoSourceSIP.getCapturerObserver());
                sipVideoCaptureController.startCapture(false);


                sipPreviewVideoCaptureController = new VideoCaptureController(cameraEnumerator, (Map) MediaConstraints.get("video"), previewId, null, filePath);
                sipPreviewVideoCaptureController.getVideoCapturer().initialize(null, context, videoSourceSIPPreview.getCapturerObserver());
                sipPreviewVideoCaptureController.startCapture(false);
                break;


        }
    }

    public void stopSipPresentationCapture() {
        Log.d(TAG, "stopSipPresentationCapture");

        // A controller is disposed only when stopCapture returns true, but the field is cleared
        // either way, so a second stop call does nothing.
        if (sipVideoCaptureController != null) {
            if (sipVideoCaptureController.stopCapture(false))
                sipVideoCaptureController.dispose();

            sipVideoCaptureController = null;
        }
        if (sipPreviewVideoCaptureController != null) {
            if (sipPreviewVideoCaptureController.stopCapture(false))
                sipPreviewVideoCaptureController.dispose();

            sipPreviewVideoCaptureController = null;
        }
    }

    public void mediaStreamTrackSetEnabled(String id, final boolean enabled, boolean is_present) {
        final TrackPrivate track = tracks.get(id);
        // Enables or disables by starting or stopping capture, not by toggling the track's enabled
        // flag. When RTCManager has a provider set, the fake-capture methods are used instead and
        // is_present is not passed on.
        if (track != null && track.videoCaptureController != null) {
            if (RTCManager.getInstance().provider != null) {
                if (enabled)
                    track.videoCaptureController.startFakeCapture();
                else
                    track.videoCaptureController.stopFakeCapture();
            } else {
                if (enabled)
                    track.videoCaptureController.startCapture(is_present);
                else
                    track.videoCaptureController.stopCapture(is_present);
            }
        }
    }

    public void mediaStreamTrackUpdateImage(String id, Bitmap bitmap, boolean is_present) {
        final TrackPrivate track = tracks.get(id);
        // Hands the new bitmap to the track's controller; ids without a controller ignore it.
        if (track != null && track.videoCaptureController != null) {
            track.videoCaptureController.updateImageCapture(bitmap, is_present);
        }
    }

    public void disposeTrack(String id) {
        // Removing from the map before disposing means a repeated call for the same id finds
        // nothing. localStreams is not touched here.
        TrackPrivate track = tracks.remove(id);
        if (track != null)
            track.dispose();
    }

    /**
     * Returns null for unknown ids and for ids already passed to disposeTrack.
     */
    public MediaStreamTrack getTrack(String id) {
        TrackPrivate track = tracks.get(id);
        return track == null ? null : track.track;
    }

    /**
     * Same enumerator the controllers use, so these names are the ones capture can select from.
     */
    public String[] getCameraDevices() {
        return cameraEnumerator.getDeviceNames();
    }

    private void addAudioConstraints(MediaConstraints constraints) {
        // Each preference writes its keys explicitly as either "true" or "false", so every key is
        // present in the optional list. Example: AEC disabled, AGC and ANS enabled, RNN off gives
        // the four echo keys "false", googAutoGainControl "true", googNoiseSuppression "true" and
        // googNoiseSuppression2 "false". The RNN flag is an enable flag, the opposite sense of the
        // other three.
        if (vcPrefs.isDisableAEC()) {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("googEchoCancellation2", "false"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("googDAEchoCancellation", "false"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("echoCancellation", "false"));
        } else {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("googEchoCancellation2", "true"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("echoCancellation", "true"));
        }
        if (vcPrefs.isDisableAGC()) {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        } else {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        }
        if (vcPrefs.isDisableANS()) {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        } else {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        }
        if (vcPrefs.isEnableRNN()) {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"));
        } else {
            constraints.optional.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "false"));
        }
    }


    public List mediaStreamTrackGetSources() {
        // Video entries use the enumerator index as id. Example: two camera names give ids "0" and
        // "1", each labelled with its device name and facing "front" or "back" from isFrontFacing.
        // One fixed audio entry "audio-1" is always appended, so the list is never empty.
        List<Object> array = new ArrayList<>();
        String[] names = cameraEnumerator.getDeviceNames();
        for (int i = 0; i < names.length; ++i) {
            Map<String, String> info = new HashMap<>();
            String facing = cameraEnumerator.isFrontFacing(names[i]) ? "front" : "back";
            info.put("label", names[i]);
            info.put("id", "" + i);
            info.put("facing", facing);
            info.put("kind", "video");
            array.add(info);
        }
        Map<String, String> info = new HashMap<>();
        info.put("label", "Audio");
        info.put("id", "audio-1");
        info.put("facing", "");
        info.put("kind", "audio");
        array.add(info);
        return array;
    }

    /**
     * Ties a track to the source and optional controller it was built from, so disposeTrack can
     * release all three together. Several entries can share one controller, as the small and
     * extra-observer tracks do.
     */
    public static class TrackPrivate {
        public final MediaStreamTrack track;
        public final MediaSource mediaSource;
        public final VideoCaptureController videoCaptureController;
        public boolean disposed;

        public TrackPrivate(MediaStreamTrack track,
                            MediaSource mediaSource,
                            VideoCaptureController videoCaptureController) {
            this.track = track;
            this.mediaSource = mediaSource;
            this.videoCaptureController = videoCaptureController;
            this.disposed = false;
        }

        public void dispose() {
            // The disposed flag makes this idempotent. Capture is stopped before the source is
            // disposed and the track is disposed last; the controller is disposed only when
            // stopCapture returns true. When entries share a controller, each one's dispose calls
            // stopCapture on it again.
            if (!disposed) {
                if (videoCaptureController != null && videoCaptureController.stopCapture(false))
                    videoCaptureController.dispose();
                mediaSource.dispose();
                track.dispose();
                disposed = true;
            }
        }
    }
}
