/*
 * A chat message list that hides the panel of its PanelSwitchHelper whenever a touch goes down on
 * the list.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

/**
 * 消息列表：按下列表时收起表情面板
 */
public class AutoHidePanelRecyclerView extends RecyclerView {
    public PanelSwitchHelper mPanelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSwitchHelper(PanelSwitchHelper helper) {
        mPanelSwitchHelper = helper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_DOWN hides the panel, so this happens once per gesture, and it is skipped
        // while no helper is set. The event still always reaches RecyclerView, so scrolling keeps
        // working.
        if (e.getAction() == MotionEvent.ACTION_DOWN && mPanelSwitchHelper != null) {
            mPanelSwitchHelper.hide();
        }
        return super.onTouchEvent(e);
    }
}
