/*
 * Builds the TLS parts an OkHttp client takes: an X.509 trust manager loaded from the platform's
 * default trust store, a socket factory whose TLS context checks certificates with that trust
 * manager, and OkHttp's own host name verifier. Each call builds a new factory and context, and
 * any setup error comes out as an IllegalStateException that wraps the cause.
 */
package com.selbemex.utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS for the conference servers: a server's certificate must chain to a CA the platform trusts,
 * and its host name must match the certificate.
 */
public class OkHttpSSLSocketClient {
    static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory load the platform's default trusted CAs.
            factory.init((KeyStore) null);
            // Only the first trust manager is used; if it were not X.509, the ClassCastException
            // would be caught below and rethrown.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {systemTrustManager()}, new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
