package com.selbemex.utils;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The socket factory and trust manager OkHttp takes together, both trusting the platform's CAs.
 */
public class OkHttpSSLSocketFactoryCompat {
    public static SSLSocketFactory getSSLSocketFactory() {
        return OkHttpSSLSocketClient.getSSLSocketFactory();
    }

    public static X509TrustManager getX509TrustManager() {
        return OkHttpSSLSocketClient.systemTrustManager();
    }
}
