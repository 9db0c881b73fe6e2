// Plain stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView, the video player view of the Aliyun player demo UI module, which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunVodPlayerView extends FrameLayout {
    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
