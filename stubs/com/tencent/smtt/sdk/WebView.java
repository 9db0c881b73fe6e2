// Stand-in for Tencent X5's WebView (the TBS browser engine, not served and not rebuilt): Android's own
// android.webkit.WebView, so pages load, go back and run script in the system engine.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
