// Plain stand-in for com.ycbjie.webviewlib.WebProgress, the page-load progress bar of YCWebView, which is not served
// here: a bar in the given colour whose width is the progress, gone once hidden.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebProgress extends FrameLayout {
    public WebProgress(Context context) {
        super(context);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setWebProgress(int newProgress) {
        setVisibility(VISIBLE);
        setPivotX(0);
        setScaleX(Math.min(newProgress, 100) / 100f);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
