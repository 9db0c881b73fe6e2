// Stand-in for YCWebView's BridgeHandler (not served): a handler the page calls by name through BridgeWebView.
package com.ycbjie.webviewlib;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
