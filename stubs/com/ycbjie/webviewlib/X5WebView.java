// Stand-in for YCWebView's X5WebView (not served): a BridgeWebView (on Android's WebView, see
// com.tencent.smtt.sdk.WebView) that starts with its own X5WebViewClient and X5WebChromeClient.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class X5WebView extends BridgeWebView {
    private final X5WebViewClient x5WebViewClient;
    private final X5WebChromeClient x5WebChromeClient;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        x5WebViewClient = new X5WebViewClient(this, context);
        x5WebChromeClient = new X5WebChromeClient(context);
        setWebViewClient(x5WebViewClient);
        setWebChromeClient(x5WebChromeClient);
    }

    public X5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }
}
