// Stand-in for YCWebView's MyX5WebViewClient (not served), the client the screens extend for a BridgeWebView;
// the bridge itself runs through BridgeWebView's script interface, so it adds nothing to X5WebViewClient.
package com.ycbjie.webviewlib;

import android.content.Context;

public class MyX5WebViewClient extends X5WebViewClient {
    public MyX5WebViewClient(BridgeWebView webView, Context context) {
        super(webView, context);
    }
}
