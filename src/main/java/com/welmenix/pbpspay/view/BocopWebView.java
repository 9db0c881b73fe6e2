/*
 * A WebView subclass whose two constructors store the context and call init, and init runs in a
 * native call. The view carries a handler that holds only a weak reference back to it, plus a
 * JsBridge object with a method page script can call. A Bundle and a string hold values exchanged
 * with the page through getValueFromHtml and setValueToHtml.
 */
package com.welmenix.pbpspay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1630566668;

import java.lang.ref.WeakReference;

@SuppressLint("SetJavaScriptEnabled") public class BocopWebView extends WebView {
    public Bundle htmlValueBundle;
    /**
     * Field initializers run before the constructor body, so handler and jsBridge already exist
     * when init is called.
     */
    public WebViewHandler handler = new WebViewHandler(this);
    public String htmlValue="";
    public Context context;

    public BocopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BocopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public static Context contextOf(BocopWebView webView) {
        return webView.context;
    }

    public static WebViewHandler handlerOf(BocopWebView webView) {
        return webView.handler;
    }

    @Override public void loadUrl(String url) {
        super.loadUrl(url);
    }

    private void init() {
        // init, initWebSettings, initWebClients and initJsBridge are private, and each body is a
        // native call; init is the only one called from Java.
        JniLib1630566668.cV(this,516);
    }

    private void initWebSettings() {
        JniLib1630566668.cV(this,517);
    }

    private void initWebClients() {
        JniLib1630566668.cV(this,518);
    }

    private void initJsBridge() {
        JniLib1630566668.cV(this,519);
    }

    /** 以弱引用持有 WebView 的 Handler */
    public static class WebViewHandler extends Handler {
        /**
         * The weak reference lets the view be garbage collected while messages are still queued,
         * and get() returns null once that happens.
         */
        public WeakReference<BocopWebView> webViewRef;

        public WebViewHandler(BocopWebView webView) {
            webViewRef = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            JniLib1630566668.cV(this,msg,513);
        }
    }

    /**
     * JsBridge is an inner class, so this instance keeps an implicit reference to the enclosing
     * web view.
     */
    public JsBridge jsBridge = new JsBridge();

    public class JsBridge {
        public BocopWebView webView;

        public JsBridge() {
            JniLib1630566668.cV(this, BocopWebView.this, 512);
        }

        @JavascriptInterface
        public void runOnAndroidJS(String requestJson) {
            JniLib1630566668.cV(this,requestJson,511);
        }
    }

    public Bundle getValueFromHtml() {
        // The native call's result is cast to Bundle.
        return (Bundle) JniLib1630566668.cL(this,514);
    }

    public void setValueToHtml(String val) {
        JniLib1630566668.cV(this,val,515);
    }
}
