// Stand-in for Tencent X5's SslErrorHandler (not served): answers a certificate error; X5WebViewClient hands on Android's.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
