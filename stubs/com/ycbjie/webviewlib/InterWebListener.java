// Stand-in for YCWebView's InterWebListener (not served): what X5WebViewClient and X5WebChromeClient tell the screen.
package com.ycbjie.webviewlib;

public interface InterWebListener {
    void hindProgressBar();

    void showErrorView(int type);

    void showTitle(String title);

    void startProgress(int newProgress);
}
