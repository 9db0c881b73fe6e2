package com.pelvavex.redcamp.view.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window for the soft keyboard and tells its listener the keyboard's height
 * (0 once it closes).
 */
public class HeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private HeightListener listener;
    private int height;

    public HeightProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * Removing first means repeated init calls leave this provider registered only once, so a
     * listener never hears one change twice.
     */
    public HeightProvider init() {
        ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);
        observer.addOnGlobalLayoutListener(this);
        return this;
    }

    public void setHeightListener(HeightListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShowing() {
        return height > 0;
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // covered is the window height below the visible frame. For example, a 2000px window whose
        // frame ends at 1200 leaves 800 covered. That is over the 500 threshold, so the keyboard
        // height is 800.
        int covered = decor.getHeight() - visible.bottom;
        // less than a quarter of the window is the navigation bar, not a keyboard
        int keyboard = covered > decor.getHeight() / 4 ? covered : 0;
        // Only a change is reported, so repeated layouts while the keyboard stays open stay
        // silent.
        if (keyboard != height) {
            height = keyboard;
            if (listener != null) {
                listener.onHeightChanged(keyboard);
            }
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
