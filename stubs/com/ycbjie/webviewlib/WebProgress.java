// Plain stand-in for com.ycbjie.webviewlib.WebProgress, the page-load progress bar of YCWebView, which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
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
}
