/*
 * WebChromeClient for a BocopWebView that routes JavaScript alert and confirm dialogs, loading
 * progress and page titles to native calls. Each call receives this client along with the
 * callback's arguments.
 */
package com.welmenix.pbpspay.view;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1630566668;

public class BocopChromeClient extends WebChromeClient {

    /**
     * Final, so the client stays bound to the web view given at construction.
     */
    public final BocopWebView webView;

    public BocopChromeClient(BocopWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true tells WebView the app handles the alert, and the app must then confirm or
        // cancel result, or the page's script stays blocked.
        return JniLib1630566668.cZ(this,view,url,message,result,504);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // The same rule applies to confirm dialogs: with true returned, the page waits until
        // result is confirmed or cancelled.
        return JniLib1630566668.cZ(this,view,url,message,result,505);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        JniLib1630566668.cV(this,view,newProgress,506);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        JniLib1630566668.cV(this,view,title,507);
    }
}
