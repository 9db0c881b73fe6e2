/*
 * Wraps an OkHttpClient.Builder that each instance prepares with the shared SslConfig hostname
 * verifier and equal connect, read and write timeouts. One eager instance lives in the nested
 * Holder class. The outer getInstance, init and configureLogging delegate to JniLib1630566668.
 */
package com.welmenix.pbpspay.network2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.network.ssl.SslConfig;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * Okhttp3请求封装类
 */
public class HttpClient {
    public OkHttpClient.Builder builder;

    public HttpClient() {
        builder = new OkHttpClient.Builder();
        // Reading this field triggers SslConfig's static initializer first, so the verifier is
        // already assigned. Each timeout below is 60 * 1000 = 60000 ms, one minute.
        builder.hostnameVerifier(SslConfig.hostnameVerifier);
        //配置超时
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        new Handler(Looper.getMainLooper());
    }

    /**
     * 静态内部类单例 懒加载模式
     */
    public static class Holder {
        /**
         * Created when Holder is first initialized, on first access to Holder, not when HttpClient
         * itself loads.
         */
        public static HttpClient instance = new HttpClient();

        public static HttpClient getInstance() {
            return instance;
        }
    }

    /**
     * @return instance HttpClient.
     */
    public static HttpClient getInstance() {
        return (HttpClient) JniLib1630566668.cL(441);
    }

    public HttpClient enableLogging(String tag) {
        // Turns logging on at INFO with the flag true, ignores what configureLogging returns and
        // returns this so calls chain.
        configureLogging(tag, Level.INFO, true);
        return this;
    }

    public HttpClient configureLogging(final String tag, Level level, boolean beta) {
        return (HttpClient) JniLib1630566668.cL(this, tag, level, beta, 440);
    }

    public static void init(Application application) {
        JniLib1630566668.cV(application, 442);
        return;
    }
}
