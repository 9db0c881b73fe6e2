// Plain stand-in for com.ycbjie.webviewlib.X5WebView, the X5 (Tencent TBS) web view of YCWebView, which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class X5WebView extends FrameLayout {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
