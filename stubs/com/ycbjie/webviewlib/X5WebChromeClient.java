// Stand-in for YCWebView's X5WebChromeClient (not served): an android.webkit.WebChromeClient that tells the
// InterWebListener the load progress and the page title, and lets a page's file input pick a file through
// the system picker, whose result the screen hands back with uploadMessage / uploadMessageForAndroid5.
package com.ycbjie.webviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class X5WebChromeClient extends WebChromeClient {
    public static final int FILE_CHOOSER_RESULT_CODE = 5173;
    public static final int FILE_CHOOSER_RESULT_CODE_5 = 5174;

    private final Context context;
    private InterWebListener webListener;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    public X5WebChromeClient(Context context) {
        this.context = context;
    }

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (webListener != null) {
            webListener.startProgress(newProgress);
            if (newProgress >= 100) {
                webListener.hindProgressBar();
            }
        }
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        if (webListener != null) {
            webListener.showTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        uploadMessageAboveL = callback;
        return pick(params.createIntent(), FILE_CHOOSER_RESULT_CODE_5);
    }

    private boolean pick(Intent intent, int requestCode) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, null), requestCode);
        return true;
    }

    /** The answer to the file chooser of the engines before Android 5, which Android's WebView never opens. */
    public void uploadMessage(Intent intent, int resultCode) {
    }

    public void uploadMessageForAndroid5(Intent intent, int resultCode) {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
            uploadMessageAboveL = null;
        }
    }
}
