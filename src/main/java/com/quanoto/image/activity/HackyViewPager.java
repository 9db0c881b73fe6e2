/*
 * Wraps ViewPager's touch interception so an IllegalArgumentException raised there is caught
 * rather than thrown out of the touch dispatch.
 */
package com.quanoto.image.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片翻页：子视图手势引起的越界异常不让页面崩溃
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves this event with the child view.
            return false;
        }
    }
}
