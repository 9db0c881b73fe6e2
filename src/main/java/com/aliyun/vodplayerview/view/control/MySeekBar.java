/*
 * Adds a drag lock to SeekBar. setUnableDrag records the flag and disables or enables the bar.
 * While the flag is set, the setEnabled override ignores any request to enable, so outside
 * setEnabled(true) calls cannot undo the lock.
 */
package com.aliyun.vodplayerview.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 自定义SeekBar继承SeekBar修改将父类的{@link android.view.View#setEnabled(boolean)}方法，添加置是否可以滑动Seekbar
 */
public class MySeekBar extends SeekBar {


    public boolean unableDrag;

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context) {
        super(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only enabling is blocked while locked; setEnabled(false) still reaches the parent.
        if (unableDrag && enabled)
            return;
        super.setEnabled(enabled);
    }

    /**
     * 设置seekBar的可拖动性，对父类的setEnabled方法就行封装
     */
    public void setUnableDrag(boolean unableDrag) {
        this.unableDrag = unableDrag;
        // Calls super directly so the override's check is skipped. For example,
        // setUnableDrag(false) clears the flag and then super.setEnabled(true) takes effect.
        super.setEnabled(!unableDrag);
    }
}
