/*
 * WebViewClient whose page-start, page-finish and URL-override callbacks each pass this client and
 * their arguments to a native call. The boolean from shouldOverrideUrlLoading tells WebView
 * whether the app handled the URL (true) or WebView should load it itself (false).
 */
package com.welmenix.pbpspay.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bangcle.andJni.JniLib1630566668;

public class BocopWebViewClient extends WebViewClient {

    @SuppressWarnings("unused")
    public BocopWebViewClient(BocopWebView webView) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1630566668.cV(this,view,url,508);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1630566668.cV(this,view,url,favicon,509);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1630566668.cZ(this,view,url,510);
    }
}
