/*
 * Builds TLS hooks in a static initializer that runs once, on first use of the class, for example
 * when HttpClient reads hostnameVerifier. A local X509TrustManager forwards client and server
 * certificate checks to JniLib1630566668.cV. The HostnameVerifier's answer is the boolean returned
 * by JniLib1630566668.cZ.
 */
package com.welmenix.pbpspay.network.ssl;

import com.bangcle.andJni.JniLib1630566668;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class SslConfig {

    /**
     * Public and non-final, so any code can replace it; each HttpClient copies whatever it holds
     * at the moment the client is constructed.
     */
    public static HostnameVerifier hostnameVerifier;

    static {
        final X509TrustManager trustManager = new X509TrustManager() {
            {
                JniLib1630566668.cV(this, 445);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
                JniLib1630566668.cV(this, x509Certificates, s, 443);
                return;
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
                JniLib1630566668.cV(this, x509Certificates, s, 444);
                return;
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty array means this trust manager names no certificate authorities as
                // accepted issuers.
                return new X509Certificate[0];
            }
        };

        hostnameVerifier = new HostnameVerifier() {
            {
                JniLib1630566668.cV(this, 447);
            }

            @Override
            public boolean verify(String hostname, SSLSession symbol) {
                return JniLib1630566668.cZ(this, hostname, symbol, 446);
            }
        };
    }
}
