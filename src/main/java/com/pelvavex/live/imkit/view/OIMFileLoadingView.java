/*
 * Download progress ring on file messages; it draws exactly as OIMCirclePercentView does.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文件消息上的下载进度
 */
public class OIMFileLoadingView extends OIMCirclePercentView {
    public OIMFileLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
