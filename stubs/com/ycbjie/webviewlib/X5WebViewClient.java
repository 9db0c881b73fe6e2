// Stand-in for YCWebView's X5WebViewClient (not served): an android.webkit.WebViewClient that hands Android's
// callbacks on to the X5-typed ones the screens override, gives each loaded page BridgeWebView's bridge
// script and tells the InterWebListener when a page is done or failed.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

public class X5WebViewClient extends android.webkit.WebViewClient {
    private InterWebListener webListener;

    /**
     * Both arguments are ignored here, while YCWebView's client keeps them; the view reaches this
     * class only through each callback.
     */
    public X5WebViewClient(BridgeWebView webView, Context context) {
    }

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
        // Overrides get a request that carries only the URL, whereas X5's real WebResourceRequest
        // also carries method, headers and whether it is for the main frame.
        return shouldOverrideUrlLoading((WebView) view, request::getUrl);
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
        onReceivedSslError((WebView) view, handler::cancel, new SslError() {
        });
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        if (view instanceof BridgeWebView) {
            ((BridgeWebView) view).pageStarted();
        }
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        if (view instanceof BridgeWebView) {
            ((BridgeWebView) view).injectBridge();
        }
        if (webListener != null) {
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request, WebResourceError error) {
        if (webListener != null && request.isForMainFrame()) {
            webListener.showErrorView(error.getErrorCode());
        }
    }
}
