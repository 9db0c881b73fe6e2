// Plain stand-in for com.aliyun.vodplayerview.view.control.ControlView, the control bar of the
// Aliyun player's UI module (not served): it shows or hides itself, keeps the cover and
// seek bar shown outside the cover mode, locks dragging through the module's own MySeekBar and
// tells its listener the positions the player reports; no multiple-play (speed) button here.
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ControlView extends LinearLayout {
    private final MySeekBar seekBar;
    private OnProgressPositionListener progressPositionListener;

    public ControlView(Context context) {
        super(context);
        seekBar = new MySeekBar(context);
        addView(seekBar);
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** In the cover mode only the cover shows: no seek bar. */
    public void setCoverModel(boolean coverModel) {
        seekBar.setVisibility(coverModel ? View.GONE : View.VISIBLE);
    }

    public void controlMultiplePlayShow(boolean show) {
    }

    public void setUnableDrag(boolean unableDrag) {
        seekBar.setUnableDrag(unableDrag);
    }

    public void setOnProgressPositionListener(OnProgressPositionListener listener) {
        this.progressPositionListener = listener;
    }

    /** The player tells the bar where it is. */
    public void setCurrentPosition(int position) {
        seekBar.setProgress(position);
        if (progressPositionListener != null) {
            progressPositionListener.onProgressPosition(position);
        }
    }

    public interface OnProgressPositionListener {
        void onProgressPosition(int position);
    }
}
