/*
 * Builds a title bar as a FrameLayout holding one full-width TitleView. TitleView is a horizontal
 * LinearLayout whose center box takes the spare width and centers whatever a page puts into it.
 */
package com.quanoto.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 标题栏：中间一栏可由页面换成自己的标题视图
 */
public class TitleViewCompatible extends FrameLayout {
    public TitleView mTitleView;

    public TitleViewCompatible(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TitleView(context);
        // Wrap-content height lets the bar size itself to its contents.
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TitleView getTitleView() {
        return mTitleView;
    }

    /**
     * 标题栏本体，getTitleView 返回中间的标题容器
     */
    public static class TitleView extends LinearLayout {
        public LinearLayout mCenter;

        public TitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            mCenter = new LinearLayout(context);
            mCenter.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 lets this box take whatever width any sibling views in the row
            // leave over.
            addView(mCenter, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        public LinearLayout getTitleView() {
            return mCenter;
        }
    }
}
