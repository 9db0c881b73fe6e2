/*
 * Builds and caches the Retrofit service for the private-chat API. getInstance creates a single
 * Retrofit with Gson and scalar converters, an RxJava2 adapter that subscribes on the io
 * scheduler, and the OkHttp client from getClient, then keeps the OKPmAPI proxy in liveApi. The
 * client adds a header interceptor that reads the static mContext, a log interceptor, and a TLS
 * context whose trust manager hands every check to the platform default. getInstance sets mContext
 * only while it builds Retrofit.
 */
package com.pelvavex.live.imkit.pm;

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

public class OKPmRetrofitManager {


    public static final String TAG = OKPmRetrofitManager.class.getSimpleName();

    /**
     * 30 * 1000 milliseconds gives the 30-second connect and read timeouts used in getClient.
     */
    public static final long TIME_OUT = 30 * 1000;
    public static Context mContext;

    public static volatile Retrofit retrofit;
    public static OKPmAPI liveApi;
    public static OkHttpClient okHttpClient;
    /**
     * Each check looks up the system trust manager again and delegates to it, so verification
     * follows the device's installed trust anchors.
     */
    public static final X509TrustManager trustManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return systemTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // This method cannot throw CertificateException, so a missing default manager
                // yields an empty issuer list instead.
                return new X509Certificate[0];
            }
        }
    };

    /**
     * 系统默认的证书校验
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors. The
            // first X509TrustManager it offers is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }


    public static OkHttpClient getClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(getCommonHeaderInterceptor())
                    .addInterceptor(getLogInterceptor());
            // If TLS setup fails, the stack trace is printed and the builder keeps OkHttp's
            // default socket factory.
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");

                sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

            okHttpClient = builder.build();

        }
        return okHttpClient;
    }


    public static Interceptor getCommonHeaderInterceptor() {

        Interceptor headerInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // builder.headers replaces the request's entire header set, so a header added
                // earlier on the request is dropped. Authorization is sent only while a user token
                // is set.
                builder.headers(Headers.of(OKPmCommonHeaders.getCommonHeaders(mContext)));
                return chain.proceed(builder.build());
            }
        };
        return headerInterceptor;
    }



    public static OKPmAPI getInstance(Context context) {
        // This is double-checked locking on the volatile retrofit. liveApi is written before
        // retrofit, so a thread that sees a non-null retrofit also sees liveApi.
        if (retrofit == null) {
            synchronized (OKPmRetrofitManager.class) {
                if (retrofit == null) {
                    Retrofit built = new Retrofit.Builder()
                            .baseUrl(OKPmAPIConstants.HOST)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                            .client(getClient())
                            .build();
                    liveApi = built.create(OKPmAPI.class);
                    retrofit = built;
                    // Keeping the application context means the static field does not hold on to
                    // an Activity.
                    if (context != null)
                        mContext = context.getApplicationContext();
                }
            }
        }
        return liveApi;
    }

    public static void reset() {
        // Only retrofit is cleared. The next getInstance builds a new Retrofit, picking up the
        // current HOST, but reuses the cached okHttpClient.
        retrofit = null;
    }

    /**
     * logs 拦截器
     *
     * @return HttpLoggingInterceptor
     */
    public static HttpLoggingInterceptor getLogInterceptor() {
        // BASIC logs request lines and response status and size, without headers or bodies. Each
        // line is passed to ZGLLogUtils.e under TAG.
        HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        ZGLLogUtils.e(TAG, "retrofit = " + message);
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }
}
