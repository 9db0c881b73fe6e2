// Stand-in for YCWebView's CallBackFunction (not served): takes the answer to a bridge call, see BridgeWebView.
package com.ycbjie.webviewlib;

public interface CallBackFunction {
    void onCallBack(String data);
}
