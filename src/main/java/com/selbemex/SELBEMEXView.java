/*
 * Hosts a WebRTC SurfaceViewRenderer inside a view group, resolves a stream identifier through
 * RTCManager to a VideoTrack, and feeds that track's frames into the renderer while the view is
 * attached to a window. setStreamURL and setVideoTrack choose the track.
 * tryAddRendererToVideoTrack and removeRendererFromVideoTrack, which the attach and detach
 * callbacks also call, add and remove the renderer as a sink under renderRoot. The renderer
 * reports frame size and rotation, which are stored under layoutSyncRoot and drive onLayout to
 * centre or stretch the renderer according to the scaling type.
 */
package com.selbemex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.selbemex.webrtc.EglUtils;
import com.selbemex.webrtc.RTCManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * {@link ViewGroup} which hosts a {@link SurfaceViewRenderer} and implements the {@link RendererCommon.RendererEvents}
 * logic required for video rendering.
 */
public class SELBEMEXView extends ViewGroup {
    public static final int EXTERNAL_HANDLE = 0;
    public static final int EXTERNAL_HANDLE_RETURN = 1;
    public static final RendererCommon.ScalingType DEFAULT_SCALING_TYPE = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    public static final int EXTERNAL_COPY = 2;
    /**
     * Public boolean isInLayout() found by reflection when the class loads, or null if it is
     * absent or returns another type; invokeIsInLayout treats null as not in layout.
     */
    public static final Method IS_IN_LAYOUT;
    public static final String TAG = SELBEMEXView.class.getSimpleName();

    static {
        Method isInLayout = null;
        try {
            // getMethod only finds public methods, inherited ones included, so a non-public or
            // missing isInLayout leaves the field null.
            Method method = SELBEMEXView.class.getMethod("isInLayout");
            if (boolean.class.isAssignableFrom(method.getReturnType())) {
                isInLayout = method;
            }
        } catch (NoSuchMethodException e) {
            // Deliberately eaten.
        }
        IS_IN_LAYOUT = isInLayout;
    }

    public SurfaceViewRenderer.VideoFrameListener callBackListener;
    /**
     * When true, removing the renderer resets the stored frame size so the renderer collapses to
     * zero size, and switching to or from no track clears the displayed image.
     */
    public boolean cleanRender;
    public RendererCommon.RendererEvents events;
    public String streamURL;
    /**
     * True only between a successful addSink and the matching release; read and written under
     * renderRoot so attach and detach never interleave.
     */
    public boolean rendererAttached;
    public VideoTrack videoTrack;
    /**
     * Last reported frame size and rotation, guarded by layoutSyncRoot; a zero width or height
     * means nothing is known yet and onLayout collapses the renderer.
     */
    public int frameHeight;
    public int frameRotation;
    public int frameWidth;
    public boolean mirror;
    /**
     * Guards the frame fields and scalingType so renderer callbacks and onLayout always see a
     * consistent set.
     */
    public final Object layoutSyncRoot = new Object();

    /**
     * Serialises attaching and detaching so rendererAttached matches the real sink state.
     */
    public final Object renderRoot = new Object();

    /**
     * The {@code RendererEvents} which listens to rendering events reported by this instance.
     */
    public final RendererCommon.RendererEvents rendererEvents = new RendererCommon.RendererEvents() {
        @Override
        public void onFirstFrameRendered() {
            // The view's own handling runs first, then the optional listener set through
            // setRendererEvents.
            SELBEMEXView.this.onFirstFrameRendered();
            if (events != null) {
                events.onFirstFrameRendered();
            }
        }

        @Override
        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            SELBEMEXView.this.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
            if (events != null) {
                events.onFrameResolutionChanged(videoWidth, videoHeight, rotation);
            }
        }
    };

    public final Runnable requestSurfaceViewRendererLayoutRunnable = this::requestSurfaceViewRendererLayout;

    public RendererCommon.ScalingType scalingType;
    public final SurfaceViewRenderer surfaceViewRenderer;

    public SELBEMEXView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceViewRenderer = new SurfaceViewRenderer(context);
        addView(surfaceViewRenderer);
        setMirror(false);
        // Because scalingType starts null, this call always takes effect, pushing aspect-fit to
        // the renderer and requesting a layout.
        setScalingType(DEFAULT_SCALING_TYPE);
    }

    public SELBEMEXView(Context context) {
        super(context);
        surfaceViewRenderer = new SurfaceViewRenderer(context);
        addView(surfaceViewRenderer);
        setMirror(false);
        setScalingType(DEFAULT_SCALING_TYPE);
    }

    private VideoTrack getVideoTrack() {
        if (videoTrack != null) {
            // The stored track counts only while the current streamURL still resolves to that same
            // instance; otherwise attach and detach see null and skip the sink calls.
            if (videoTrack != getVideoTrackForStreamURL(streamURL)) {
                return null;
            } else {
                return videoTrack;
            }
        } else {
            return null;
        }
    }

    /**
     * Looks up the track registered for the given stream identifier, or else the first {@link VideoTrack}
     * of the stream registered for it.
     *
     * @param streamURL The stream identifier.
     * @return the matching {@code VideoTrack}
     * or {@code null} if there is none.
     */
    private VideoTrack getVideoTrackForStreamURL(String streamURL) {
        VideoTrack track = null;
        if (streamURL != null) {
            try {
                // A track registered directly under the identifier wins over a stream; a non-video
                // track makes the cast throw, which the catch below turns into a null result.
                MediaStreamTrack mediaStreamTrack = RTCManager.getInstance().getTrackForReactTag(streamURL);
                if (mediaStreamTrack != null) {
                    return (VideoTrack) mediaStreamTrack;
                }
                MediaStream stream = RTCManager.getInstance().getStreamForReactTag(streamURL);
                if (stream != null) {
                    List<VideoTrack> tracks = stream.videoTracks;
                    if (!tracks.isEmpty()) {
                        // Only the first video track of the stream is used.
                        track = tracks.get(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return track;
    }

    /**
     * Invokes the method {@code isInLayout()} on this instance through reflection if it was found.
     *
     * @return the return value of the invoked method
     * if the method is invoked or {@code false} otherwise
     */
    private boolean invokeIsInLayout() {
        Method method = IS_IN_LAYOUT;
        boolean invokeResult = false;
        if (method != null) {
            try {
                // Any invocation failure leaves the result false, so the caller lays the renderer
                // out itself.
                invokeResult = (Boolean) method.invoke(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return invokeResult;
    }

    private void onFirstFrameRendered() {
        // Runs on the view's thread via post; from then on the renderer background is transparent
        // instead of any colour set by cleanSurfaceViewRenderer(int).
        post(() -> {
            Log.d(TAG, "First frame rendered.");
            surfaceViewRenderer.setBackgroundColor(Color.TRANSPARENT);
        });
    }

    /**
     * Notifies this instance that the dimensions or rotation of the rendered frames have changed. Updates
     * {@link #frameHeight}, {@link #frameWidth} and {@link #frameRotation} with the reported values and,
     * if any of them changed, posts a layout of {@link #surfaceViewRenderer}.
     */
    private void onFrameResolutionChanged(int frameWidth, int frameHeight, int frameRotation) {
        boolean changed = false;
        // Example: a rotation change from 0 to 90 at the same 640x480 sets changed and posts one
        // layout; repeating identical values posts nothing.
        synchronized (layoutSyncRoot) {
            if (this.frameHeight != frameHeight) {
                this.frameHeight = frameHeight;
                changed = true;
            }
            if (this.frameRotation != frameRotation) {
                this.frameRotation = frameRotation;
                changed = true;
            }
            if (this.frameWidth != frameWidth) {
                this.frameWidth = frameWidth;
                changed = true;
            }
        }
        if (changed) {
            // Posted rather than called directly because the layout work touches the view
            // hierarchy, which belongs on the UI thread.
            post(requestSurfaceViewRendererLayoutRunnable);
        }
    }

    /**
     * Removes {@link #surfaceViewRenderer} from the <tt>VideoTrack</tt> it renders (if any).
     */
    private void removeRendererFromVideoTrack() {
        synchronized (renderRoot) {
            if (rendererAttached) {
                // Resolved again rather than read from the field, so no sink is removed if
                // streamURL no longer maps to the stored track; the renderer is still released
                // below.
                VideoTrack videoTrack = getVideoTrack();
                if (videoTrack != null && surfaceViewRenderer != null) {
                    try {
                        videoTrack.removeSink(surfaceViewRenderer);
                        Log.d(TAG, "videoTrack id:" + videoTrack.id() + " removeSink:" + surfaceViewRenderer.getResourceName());
                    } catch (Exception e) {
                        Log.e(TAG, "videoTrack.removeSink Exception:" + e.toString());
                    }
                }
                // With all frame fields zero, the layout below places the renderer at 0,0,0,0 so
                // the old picture is not left visible.
                if (cleanRender) {
                    synchronized (layoutSyncRoot) {
                        frameHeight = 0;
                        frameRotation = 0;
                        frameWidth = 0;
                    }
                    requestSurfaceViewRendererLayout();
                }
                // Released even when no sink was removed; tryAddRendererToVideoTrack calls init
                // again before the next attach.
                surfaceViewRenderer.release();
                rendererAttached = false;
            }
        }
    }

    /**
     * Requests a layout of {@link #surfaceViewRenderer}.
     */
    @SuppressLint("WrongCall")
    private void requestSurfaceViewRendererLayout() {
        surfaceViewRenderer.requestLayout();
        // Also explicitly perform a layout on surfaceViewRenderer because the parent may not be doing a layout pass.
        if (!invokeIsInLayout()) {
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
    }

    private void setScalingType(RendererCommon.ScalingType scalingType) {
        synchronized (layoutSyncRoot) {
            // Returning early on an unchanged type avoids a needless layout request.
            if (this.scalingType == scalingType) {
                return;
            }
            this.scalingType = scalingType;
            surfaceViewRenderer.setScalingType(scalingType);
        }
        requestSurfaceViewRendererLayout();
    }

    /**
     * Order matters: detaching runs while this.videoTrack still holds the old track so
     * getVideoTrack can find it; when dropping to no track the surface is cleared before
     * detaching, and when going from no track to one the renderer is attached before clearing.
     */
    private void setVideoTrack(VideoTrack videoTrack) {
        VideoTrack oldVideoTrack = this.videoTrack;
        if (oldVideoTrack != videoTrack) {
            if (oldVideoTrack != null) {
                if (videoTrack == null) {
                    cleanSurfaceViewRenderer();
                }
                removeRendererFromVideoTrack();
            }
            this.videoTrack = videoTrack;
            if (videoTrack != null) {
                tryAddRendererToVideoTrack();
                if (oldVideoTrack == null) {
                    cleanSurfaceViewRenderer();
                }
            }

        }
    }

    /**
     * Attempts to set {@link #surfaceViewRenderer} as a renderer of <tt>videoTrackToRender</tt>. The
     * call will perform the necessary operations only if this view is attached to a window.
     */
    private void tryAddRendererToVideoTrack() {
        synchronized (renderRoot) {
            if (!rendererAttached) {
                VideoTrack videoTrackToRender = getVideoTrack();
                // If the view has no window yet nothing happens, and onAttachedToWindow retries
                // later.
                if (videoTrackToRender != null && ViewCompat.isAttachedToWindow(this)) {
                    EglBase.Context rootEglBaseContext = EglUtils.getRootEglBaseContext();
                    // Without the shared EGL context the renderer cannot be initialised, so it
                    // stays unattached until a later attempt.
                    if (rootEglBaseContext == null) {
                        Log.e(TAG, "Failed to render a VideoTrack!");
                        return;
                    } else {
                        try {
                            // An init failure is only logged; adding the sink is still attempted.
                            surfaceViewRenderer.init(rootEglBaseContext, rendererEvents);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "surfaceViewRenderer init failed");
                        }
                    }
                    try {
                        videoTrackToRender.addSink(surfaceViewRenderer);
                        Log.d(TAG, "videoTrack id:" + videoTrackToRender.id() + " addSink:" + surfaceViewRenderer.getResourceName());
                    } catch (Throwable t) {
                        Log.e(TAG, "Failed to add renderer", t);
                        // rendererAttached stays false here, so the next attempt starts again with
                        // a fresh init.
                        surfaceViewRenderer.release();
                        return;
                    }
                    rendererAttached = true;
                }
            }
        }
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale, RendererCommon.GlDrawer drawerParam) {
        surfaceViewRenderer.addFrameListener(listener, scale, drawerParam);
    }

    /**
     * Unlike the private overload, this ignores cleanRender and applies the given background
     * colour.
     */
    public void cleanSurfaceViewRenderer(int color) {
        surfaceViewRenderer.setBackgroundColor(color);
        surfaceViewRenderer.clearImage();
    }

    public void disableFpsReduction() {
        surfaceViewRenderer.disableFpsReduction();
    }


    @Override
    public void onAttachedToWindow() {
        try {
            // Attaching waits for this callback because tryAddRendererToVideoTrack requires a
            // window; the finally keeps the superclass callback running even if attaching throws.
            tryAddRendererToVideoTrack();
        } finally {
            super.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Each departure from the window detaches the sink and releases the renderer.
            removeRendererFromVideoTrack();
        } finally {
            super.onDetachedFromWindow();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        int fl = 0;
        int ft = 0;
        int fr = 0;
        int fb = 0;
        // A zero-sized view or an unknown frame size leaves all four edges 0, collapsing the
        // renderer.
        if (width != 0 && height != 0) {
            final int frameHeight, frameRotation, frameWidth;
            final RendererCommon.ScalingType scalingType;
            synchronized (layoutSyncRoot) {
                frameHeight = this.frameHeight;
                frameRotation = this.frameRotation;
                frameWidth = this.frameWidth;
                scalingType = this.scalingType;
            }
            if (frameHeight == 0 || frameWidth == 0) {
                fl = 0;
                ft = 0;
                fr = 0;
                fb = 0;
            } else {
                switch (scalingType) {
                    case SCALE_ASPECT_FILL:
                        // Fill the whole view.
                        fl = 0;
                        ft = 0;
                        fr = width;
                        fb = height;
                        break;

                    // Every type other than fill, such as aspect-fit or balanced, keeps the
                    // frame's aspect ratio.
                    default:
                        float frameAspectRatio;
                        // At 90 or 270 degrees the frame is shown on its side, so width and height
                        // swap: 640x480 at rotation 90 gives 0.75.
                        if (frameRotation % 180 == 0) {
                            frameAspectRatio = frameWidth / (float) frameHeight;
                        } else {
                            frameAspectRatio = frameHeight / (float) frameWidth;
                        }
                        // Example with aspect-fit, ratio 0.75 and a 1000x1000 view: the size is
                        // 750x1000, giving edges 125, 0, 875, 1000, so the frame is centred.
                        Point scaledFrameSize = RendererCommon.getDisplaySize(scalingType, frameAspectRatio, width, height);
                        fl = (width - scaledFrameSize.x) / 2;
                        ft = (height - scaledFrameSize.y) / 2;
                        fr = fl + scaledFrameSize.x;
                        fb = ft + scaledFrameSize.y;
                        break;
                }
            }
        }
        surfaceViewRenderer.layout(fl, ft, fr, fb);
    }

    public void pauseVideo() {
        surfaceViewRenderer.pauseVideo();
    }

    /**
     * The same detach as onDetachedFromWindow, callable directly; failures are printed rather than
     * thrown.
     */
    public void release() {
        try {
            removeRendererFromVideoTrack();
            Log.d(TAG, "view release ...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        surfaceViewRenderer.removeFrameListener(listener);
    }

    /**
     * Takes effect only at the next detach or track switch; nothing is cleared here.
     */
    public void setCleanRender(boolean cleanRender) {
        this.cleanRender = cleanRender;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        surfaceViewRenderer.setEnableHardwareScaler(enabled);
    }

    public void setFpsReduction(float fps) {
        surfaceViewRenderer.setFpsReduction(fps);
    }

    /**
     * Sets a value indicating whether the contents (video) rendered by this instance should be mirrored.
     *
     * @param mirror <tt>true</tt> if the contents (video) rendered by this
     *               instance should be mirrored; otherwise, <tt>false</tt>
     */
    public void setMirror(final boolean mirror) {
        // Only an actual change reaches the renderer and requests a layout.
        if (this.mirror != mirror) {
            this.mirror = mirror;
            surfaceViewRenderer.setMirror(mirror);

            requestSurfaceViewRendererLayout();
        }
    }

    public void setObjectFit(String objectFit) {
        // Only the exact string cover selects aspect-fill; any other value, null included, falls
        // back to aspect-fit.
        setScalingType("cover".equals(objectFit) ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT);
    }

    public void setRendererEvents(RendererCommon.RendererEvents events) {
        this.events = events;
    }


    public void setStreamURL(String streamURL) {
        if (!Objects.equals(streamURL, this.streamURL)) {
            VideoTrack oldTrack = this.videoTrack;
            VideoTrack newTrack = getVideoTrackForStreamURL(streamURL);
            // When both identifiers resolve to the same instance, only the identifier changes and
            // the renderer stays attached.
            if (oldTrack != newTrack) {
                // The old track is detached while streamURL still holds the old identifier,
                // because getVideoTrack checks the stored track against what the current
                // identifier resolves to.
                setVideoTrack(null);
            }
            // Assigned before setting the new track so tryAddRendererToVideoTrack resolves the new
            // identifier and finds newTrack.
            this.streamURL = streamURL;
            setVideoTrack(newTrack);
        }
    }

    public void setVideoCallBackListener(SurfaceViewRenderer.VideoFrameListener callBackListener, int fps) {
        this.callBackListener = callBackListener;
        if (surfaceViewRenderer != null && this.callBackListener != null) {
            Log.d(TAG, "setVideoCallBackListener: success");
            // With a null listener nothing is registered, though the field is still overwritten.
            surfaceViewRenderer.setVideoFrameCallback(this.callBackListener, fps);
        }
    }

    /**
     * Sets the z-order of the hosted {@link SurfaceViewRenderer}: 0 is below media overlays,
     * 1 is a media overlay and 2 is on top.
     *
     * @param zOrder the z-order to set on this {@code SELBEMEXView}
     */
    public void setZOrder(int zOrder) {
        // Values other than 0, 1 and 2 leave the renderer unchanged.
        switch (zOrder) {
            case 0:
                surfaceViewRenderer.setZOrderMediaOverlay(false);
                break;
            case 1:
                surfaceViewRenderer.setZOrderMediaOverlay(true);
                break;
            case 2:
                surfaceViewRenderer.setZOrderOnTop(true);
                break;
        }
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        surfaceViewRenderer.addFrameListener(listener, scale);
    }

    private void cleanSurfaceViewRenderer() {
        // Skipped unless setCleanRender(true) was called, so by default setVideoTrack neither
        // recolours nor clears the renderer.
        if (cleanRender) {
            surfaceViewRenderer.setBackgroundColor(Color.TRANSPARENT);
            surfaceViewRenderer.clearImage();
        }
    }
}
