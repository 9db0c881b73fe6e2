/*
 * Builds and caches the single OIMApi used for IM requests, together with the OkHttpClient behind
 * it. getInstance creates the Retrofit instance from HOST on first use. getClient supplies a
 * client whose interceptors add fresh signed common headers to each request and then log it, and
 * it delegates TLS certificate checks to the platform's default trust manager. reset() drops only
 * the Retrofit instance, so the next getInstance call rebuilds it and the OIMApi while reusing the
 * same client.
 */
package com.pelvavex.live.im.api;

import android.content.Context;

import com.pelvavex.live.im.util.ZGLLogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OIMRetrofitManager {

    //<editor-fold desc="全局参数">
    public static Context mContext;
    public static volatile Retrofit retrofit;
    public static OIMApi liveApi;
    /**
     * Thirty seconds in milliseconds, used for both the connect and the read timeout.
     */
    public static final long TIME_OUT = 30 * 1000;
    public static OkHttpClient okHttpClient;
    public static final String TAG= OIMRetrofitManager.class.getSimpleName();
    //</editor-fold>

    public static void reset() {
        // liveApi keeps its old value until the next getInstance call replaces it.
        retrofit = null;
    }

    /**
     * Double-checked locking on the volatile retrofit. liveApi is written before retrofit is
     * published, so a thread that sees a non-null retrofit also sees its liveApi.
     */
    public static OIMApi getInstance(Context context) {
        if (retrofit == null) {
            synchronized (OIMRetrofitManager.class) {
                if (retrofit == null) {
                    Retrofit built = new Retrofit.Builder()
                            .baseUrl(OIMAPIConstants.HOST)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                            .client(getClient())
                            .build();
                    liveApi = built.create(OIMApi.class);
                    retrofit = built;
                    // mContext is set only when a build happens and context is non-null; the
                    // header interceptor reads it on every request.
                    if (context != null)
                        mContext = context.getApplicationContext();
                }
            }
        }
        return liveApi;
    }

    public static OkHttpClient getClient() {
        // Cached after the first build and reused across reset(); getInstance calls this while
        // holding the class lock.
        if (okHttpClient == null) {
            //支持Https证书
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)  // 我们默认直接访问, 不走代理
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    // 添加公共参数拦截器
                    .addInterceptor(getCommonHeaderInterceptor())
                    // 日志拦截器
                    .addInterceptor(getLogInterceptor());

            String protocol = "TLS";
            try {
                SSLContext sslContext = SSLContext.getInstance(protocol);
                // Null key managers mean no client certificate is offered; server certificates are
                // checked through trustManager below.
                sslContext.init(null, new X509TrustManager[]{trustManager}, new
                        SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                //为OkHttp设置SslSocketFactory
                builder.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // If TLS setup fails, the builder keeps OkHttp's default socket factory and trust
                // checks.
                e.printStackTrace();
            }

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }


    /**
     * 公共的头部参数拦截
     */
    public static Interceptor getCommonHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // headers() replaces the request's whole header set with a fresh copy from
                // getCommonHeaders, so each request carries its own curtime, nonce and checksum.
                builder.headers(Headers.of(OIMCommonHeaders.getCommonHeaders(mContext)));
                return chain.proceed(builder.build());
            }
        };
    }


    /**
     * 日志拦截
     */
    public static HttpLoggingInterceptor getLogInterceptor() {
        // This interceptor is added after the header one, so the logged request shows the common
        // headers; at BODY level the full request and response bodies are logged too.
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ZGLLogUtils.e(TAG, "retrofit = " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * 将证书校验交给系统默认的TrustManager
     */
    public static final X509TrustManager trustManager = new X509TrustManager() {
        // Looked up once when trustManager is created; null if the platform offers no X509 trust
        // manager.
        private final X509TrustManager systemTrustManager = findSystemTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws
                CertificateException {
            // Without a system manager, every certificate is rejected rather than accepted.
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager");
            }
            systemTrustManager.checkClientTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws
                CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager");
            }
            systemTrustManager.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty issuer list when no system manager was found.
            return systemTrustManager == null ? new X509Certificate[0] : systemTrustManager.getAcceptedIssuers();
        }
    };

    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates,
            // and the first X509TrustManager it returns is used.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
}
