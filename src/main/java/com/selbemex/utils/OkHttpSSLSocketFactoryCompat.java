package com.selbemex.utils;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The socket factory and trust manager OkHttp takes together, both accepting the servers'
 * self-signed certificates.
 */
public class OkHttpSSLSocketFactoryCompat {
    public static SSLSocketFactory getSSLSocketFactory() {
        return OkHttpSSLSocketClient.getSSLSocketFactory();
    }

    public static X509TrustManager getX509TrustManager() {
        // This returns the same trust manager the factory above is built with, so the pair given
        // to OkHttp match.
        return OkHttpSSLSocketClient.TRUST_ALL;
    }
}
