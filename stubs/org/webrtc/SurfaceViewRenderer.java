// Stand-in for the vendor WebRTC build's org.webrtc.SurfaceViewRenderer (a SurfaceView the engine
// draws frames on with GL). No GL here: it takes frames as a sink, reports the first frame and
// size changes to its events, and hands frames to its frame callback.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    /** The vendor build's callback that receives rendered frames at a limited rate. */
    public interface VideoFrameListener {
        void onVideoFrame(VideoFrame frame);
    }

    private RendererCommon.RendererEvents events;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private final Map<EglRenderer.FrameListener, Float> frameListeners = new ConcurrentHashMap<>();
    private VideoFrameListener videoFrameListener;
    private boolean mirror;
    private boolean paused;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) { super(context); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        firstFrameRendered = false;
        paused = false;
    }

    public void release() {
        events = null;
        frameWidth = frameHeight = 0;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (paused) return;
        RendererCommon.RendererEvents e = events;
        if (e != null && !firstFrameRendered) {
            firstFrameRendered = true;
            e.onFirstFrameRendered();
        }
        if (e != null && (frame.getBuffer().getWidth() != frameWidth || frame.getBuffer().getHeight() != frameHeight || frame.getRotation() != frameRotation)) {
            frameWidth = frame.getBuffer().getWidth();
            frameHeight = frame.getBuffer().getHeight();
            frameRotation = frame.getRotation();
            e.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation);
        }
        if (videoFrameListener != null) videoFrameListener.onVideoFrame(frame);
    }

    public String getResourceName() {
        try {
            return getResources().getResourceEntryName(getId());
        } catch (Exception e) {
            return "SurfaceViewRenderer";
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public void setEnableHardwareScaler(boolean enabled) {}

    /**
     * Empty here, while WebRTC's renderer drops frames to render at no more than this rate.
     */
    public void setFpsReduction(float fps) {}

    public void disableFpsReduction() {}

    public void pauseVideo() { paused = true; }

    /**
     * Empty here; WebRTC's renderer clears the surface to black.
     */
    public void clearImage() {}

    /**
     * Listeners are only stored and never called here, while WebRTC's renderer hands them a bitmap
     * of a rendered frame scaled by the given factor.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) { frameListeners.put(listener, scale); }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale, RendererCommon.GlDrawer drawer) { frameListeners.put(listener, scale); }

    public void removeFrameListener(EglRenderer.FrameListener listener) { frameListeners.remove(listener); }

    public void setVideoFrameCallback(VideoFrameListener listener, int fps) { videoFrameListener = listener; }
}
