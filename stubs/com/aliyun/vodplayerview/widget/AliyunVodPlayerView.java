// Plain stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView, the video player view of
// the Aliyun player's UI module (not served; a player/renderer): it decodes and shows nothing. It
// keeps the source it is given with the player's state (prepared, started, paused, stopped), a
// cover image and a control bar, and reports to its listeners as a player would, at once: a
// source set is prepared on the next turn of the main loop, then started if auto-play is on (first
// frame); the position runs with the clock and the speed while started, and the control bar is told
// it each second. The media's length is not known without decoding, so the duration is 0 and no
// completion is reported.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {
    public enum Theme { Red }

    private enum State { IDLE, PREPARED, STARTED, PAUSED, STOPPED }

    private final ImageView coverImageView;
    private final ControlView controlView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliyunLocalSource source;
    private State state = State.IDLE;
    private boolean autoPlay;
    private boolean pausedByStop;
    private boolean circlePlay;
    private boolean controlBarCanShow = true;
    private boolean forbidOrientationWatchDog;
    private Theme theme = Theme.Red;
    private float speed = 1f;
    private int position;
    private long startedAt;
    private String cacheDir;
    /** Tells the control bar the position each second while started. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) return;
            controlView.setCurrentPosition(getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    private OnPreparedListener preparedListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private OnCompletionListener completionListener;
    private OnStoppedListener stoppedListener;
    private OnInfoListener infoListener;
    private OnReplayListener replayListener;
    private OnBackClickListener backClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImageView = new ImageView(context);
        controlView = new ControlView(context);
        addView(coverImageView);
        addView(controlView);
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public ControlView getControlView() {
        return controlView;
    }

    public void setLocalSource(AliyunLocalSource source) {
        this.source = source;
        state = State.IDLE;
        position = 0;
        handler.post(() -> {
            if (this.source != source || state != State.IDLE) return;
            state = State.PREPARED;
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    public AliyunLocalSource getLocalSource() {
        return source;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void start() {
        if (state != State.PREPARED && state != State.PAUSED) return;
        boolean first = state == State.PREPARED;
        state = State.STARTED;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(progress);
        handler.postDelayed(progress, 1000);
        coverImageView.setVisibility(GONE);
        if (first && firstFrameStartListener != null) firstFrameStartListener.onFirstFrameStart();
    }

    public void pause() {
        if (state != State.STARTED) return;
        position = getCurrentPosition();
        state = State.PAUSED;
    }

    public void rePlay() {
        if (source == null) return;
        state = State.PREPARED;
        position = 0;
        start();
        if (replayListener != null) replayListener.onToReplay();
    }

    public void seekTo(int position) {
        this.position = position;
        startedAt = SystemClock.uptimeMillis();
        controlView.setCurrentPosition(position);
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public int getCurrentPosition() {
        if (state != State.STARTED) return position;
        return position + (int) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    public int getDuration() {
        return 0;
    }

    public void toSetPlaySpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    /** The screen is left: a started player pauses until onResume. */
    public void onStop() {
        pausedByStop = state == State.STARTED;
        pause();
    }

    public void onResume() {
        if (pausedByStop) start();
        pausedByStop = false;
    }

    /** The player is released: a prepared source stops. */
    public void onDestroy() {
        boolean playing = state == State.STARTED || state == State.PAUSED;
        position = getCurrentPosition();
        state = State.STOPPED;
        source = null;
        if (playing && stoppedListener != null) stoppedListener.onStopped();
    }

    /**
     * Only the folder is kept. Nothing is written to it, and maxDuration and maxSize are ignored,
     * unlike the SDK, which caches what plays there.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        cacheDir = enable ? saveDir : null;
    }

    public Theme getTheme() {
        return theme;
    }

    /**
     * This only stores the theme, while the SDK also recolours its controls to it.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public boolean isCirclePlay() {
        return circlePlay;
    }

    /**
     * This only stores the flag. Since no completion is ever reported, nothing starts over, unlike
     * the SDK, which plays the source again at its end while this is on.
     */
    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public boolean isControlBarCanShow() {
        return controlBarCanShow;
    }

    /** The control bar hides while it may not show. */
    public void setControlBarCanShow(boolean canShow) {
        this.controlBarCanShow = canShow;
        controlView.setVisibility(canShow ? VISIBLE : GONE);
    }

    public boolean getForbidOrientationWatchDog() {
        return forbidOrientationWatchDog;
    }

    public void setForbidOrientationWatchDog(boolean forbid) {
        this.forbidOrientationWatchDog = forbid;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        firstFrameStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnStoppedListener(OnStoppedListener l) {
        stoppedListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    public void setReplayListener(OnReplayListener l) {
        replayListener = l;
    }

    public void setOnBackCliListener(OnBackClickListener l) {
        backClickListener = l;
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnStoppedListener {
        void onStopped();
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnReplayListener {
        void onToReplay();
    }

    public interface OnBackClickListener {
        void onClick();
    }
}
