/*
 * Sends HTTP requests through one shared, lazily built OkHttpClient and passes the results to
 * OkHttp callbacks, mostly asynchronously. Most helpers build a Request, may sign it with
 * appendHeader, may override User-Agent with VCUtil's value, and then enqueue it on getInstance().
 * appendHeader reads the device id and token from the preferences set by setApplicationContext.
 * The helpers differ in which of these steps they apply and in what order, and that order decides
 * which headers win. Uploads send multipart form posts with an image part named "frame", and
 * loadImage turns the response bytes into a Bitmap.
 */
package com.selbemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.Nullable;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.callbacks.VCCallback;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CipherSuite;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;

/**
 * OkHttpClient封装
 */

public class OkHttpUtil {

    /**
     * Seconds; getInstance passes it to getNewClient, which uses it for the connect, read and
     * write timeouts alike.
     */
    public final static int TIMEOUT = 40;

    /**
     * Built on the first getInstance call and then shared by every request; while it is null, the
     * next getInstance builds a new one.
     */
    public static OkHttpClient client;

    /**
     * Stays null until setApplicationContext is called, and while it is null appendHeader adds no
     * signing headers at all.
     */
    public static SELBEMEXPreferences preferences;

    public static void setApplicationContext(Context context) {
        preferences = new SELBEMEXPreferences(context);
    }

    public static void appendHeader(Request.Builder builder, String url) {
        if (null == preferences || (url.contains("/api/services/platform"))) {
            return;
        }
        if (preferences.isNeedSecurityHead()) {
            // Milliseconds since the epoch; the same string goes into both the hash and the
            // randdtm header, so the two always match.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            // Stays empty if the URL can't be parsed, and the hash is then taken over an empty
            // path instead of the call failing.
            String path = "";
            try {
                URL url1 = new URL(url);
                path = url1.getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            String deviceId = preferences.getDeviceId();
            StringBuilder builder1 = new StringBuilder();
            builder1.append(deviceId).append(",").append(preferences.getToken()).append(",").append(timeStamp).append(",").append(path);

            String md5Token = MD5Utils.MD5(builder1.toString());
            builder.addHeader("devid", deviceId);
            builder.addHeader("randdtm", timeStamp);
            builder.addHeader("md5token", md5Token);

        }
    }

    /**
     * @param timeout 链接超时时间，也是读取，写入超时时间
     */
    public static OkHttpClient getNewClient(int timeout) {
        OkHttpRetryInterceptor interceptor = new OkHttpRetryInterceptor.Builder().executionCount(3).retryInterval(1000).build();
        // Keeps up to 5 idle connections alive for up to 10 minutes each.
        ConnectionPool pool = new ConnectionPool(5, 10, TimeUnit.MINUTES);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Below Android 5.0, a single connection spec limits the client to TLS 1.0 through 1.2 and
        // the listed ECDHE cipher suites.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectionSpec cs2 = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA)
                    .build();
            builder.connectionSpecs(Collections.singletonList(cs2));
        }
        // retryOnConnectionFailure lets OkHttp try the request again on another route after a
        // connection failure.
        OkHttpClient client = builder.retryOnConnectionFailure(true)
                .connectionPool(pool)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .sslSocketFactory(OkHttpSSLSocketFactoryCompat.getSSLSocketFactory(), OkHttpSSLSocketFactoryCompat.getX509TrustManager())
                .hostnameVerifier(OkHttpSSLSocketClient.getHostnameVerifier())
                .build();
        return builder.build();
    }

    /**
     * Synchronized so that concurrent first callers share one client instead of each building its
     * own.
     */
    public static synchronized OkHttpClient getInstance() {
        if (client == null) {
            client = getNewClient(TIMEOUT);
        }
        return client;
    }

    public static void resetClient() {
        // Clearing the field makes the next getInstance call build a fresh client with a new
        // connection pool.
        client = null;
        getNewClient(TIMEOUT);
    }

    /**
     * Posts params as a URL-encoded form; a null params map sends an empty form.
     */
    public static void doPost(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (null != params) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                builder.add(key, value);
            }
        }
        Request.Builder builder1 = new Request.Builder();
        // Signing headers go in before the caller's headers, and addHeader appends, so a
        // caller-supplied devid or md5token becomes a second value rather than a replacement.
        appendHeader(builder1, url);
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                builder1.addHeader(key, value);
            }
        }
        // Calling removeHeader and then addHeader leaves VCUtil's value as the only User-Agent,
        // overriding any User-Agent passed in headers.
        if (VCUtil.getUserAgent() != null) {
            builder1.removeHeader("User-Agent")
                    .addHeader("User-Agent", VCUtil.getUserAgent());
        }
        Request request = builder1.url(url).post(builder.build()).build();
        getInstance().newCall(request).enqueue(callback);
    }

    public static void doPost(String url, String rawParams, Map<String, String> headers, Callback callback) {
        // rawParams is sent unchanged as a JSON body and is not checked.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, rawParams);
        Request.Builder builder1 = new Request.Builder();
        // Caller headers come first and signing follows, the reverse of the form doPost, but both
        // variants end with the User-Agent override.
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                builder1.addHeader(key, value);
            }
        }
        appendHeader(builder1, url);
        if (VCUtil.getUserAgent() != null) {
            builder1.removeHeader("User-Agent")
                    .addHeader("User-Agent", VCUtil.getUserAgent());
        }
        Request request = builder1.url(url).post(body).build();
        getInstance().newCall(request).enqueue(callback);
    }

    /**
     * Deletes are not signed, and the User-Agent is set before the caller's headers, so a
     * User-Agent in headers is added alongside it.
     */
    public static void doDelete(String url, Map<String, String> headers, Callback callback) {
        Request.Builder builder1 = new Request.Builder();
        if (VCUtil.getUserAgent() != null) {
            builder1.removeHeader("User-Agent")
                    .addHeader("User-Agent", VCUtil.getUserAgent());
        }
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                builder1.addHeader(key, value);
            }
        }
        Request request = builder1.url(url)
                .delete()
                .build();
        getInstance().newCall(request).enqueue(callback);
    }

    /**
     * Fire-and-forget GET with no signing and no User-Agent override; both the failure and the
     * response are ignored.
     */
    public static void doGet(String api) {
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        };
        Request request = new Request.Builder().url(api).build();
        getInstance().newCall(request).enqueue(callback);
    }

    public static void doGet(String api, Callback callback) {
        Request.Builder builder1 = new Request.Builder();
        if (VCUtil.getUserAgent() != null) {
            builder1.removeHeader("User-Agent")
                    .addHeader("User-Agent", VCUtil.getUserAgent());
        }
        appendHeader(builder1, api);
        Request request = builder1.url(api).build();
        getInstance().newCall(request).enqueue(callback);
    }

    /**
     * User-Agent and signing are applied before the caller's headers, so a caller's User-Agent is
     * sent as an extra value.
     */
    public static void doGet(String api, Map<String, String> headers, Callback callback) {
        Request.Builder builder2 = new Request.Builder();
        if (VCUtil.getUserAgent() != null) {
            builder2.removeHeader("User-Agent")
                    .addHeader("User-Agent", VCUtil.getUserAgent());
        }
        appendHeader(builder2, api);
        if (headers != null) {
            for (String key : headers.keySet()) {
                Object value = headers.get(key);
                builder2.addHeader(key, (String) value);
            }
        }
        Request request1 = builder2.url(api).build();
        getInstance().newCall(request1).enqueue(callback);
    }

    public static void uploadBitmap(String uploadUrl, Bitmap bitmap, Map<String, String> headers, Callback callback) {
        // Uses full JPEG quality and sends no extra form fields.
        uploadBitmap(uploadUrl, bitmap, 100, headers, null, callback);
    }


    /**
     * Returns without ever calling the callback when the file is null or missing. Unlike the post
     * helpers, headers must be non-null here, and the request is neither signed nor given VCUtil's
     * User-Agent.
     */
    public static void uploadFile(String uploadUrl, File srcFile, Map<String, String> headers, Callback callback) {
        if (null == srcFile || !srcFile.exists()) {
            return;
        }
        // The part is always labelled image/jpeg and named "frame", and it carries the file's own
        // name as the filename.
        MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("frame", srcFile.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), srcFile))
                .build();
        Request.Builder builder = new Request.Builder();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            builder.addHeader(key, value);
        }
        Request request1 = builder.url(uploadUrl).post(build).build();
        getInstance().newCall(request1).enqueue(callback);
    }

    /**
     * A null bitmap sends nothing and never calls the callback. compressRatio becomes the JPEG
     * quality used when OkHttp writes the body, and headers must be non-null.
     */
    public static void uploadBitmap(String uploadUrl, Bitmap bitmap, int compressRatio, Map<String, String> headers, Map<String, String> params, Callback callback) {
        if (null != bitmap) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            BitmapRequestBody body = new BitmapRequestBody(bitmap, compressRatio);
            // The empty filename still marks the part as a file upload; params follow as plain
            // text parts.
            builder.addFormDataPart("frame", "", body);
            if (null != params) {
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    builder.addFormDataPart(key, value);
                }
            }
            MultipartBody build = builder.build();
            Request.Builder builder1 = new Request.Builder();
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                builder1.addHeader(key, value);
            }
            Request request = builder1.url(uploadUrl).post(build).build();
            getInstance().newCall(request).enqueue(callback);
        }
    }

    /**
     * @param callback results here is a Bitmap (null if it can't be decoded),
     *                 or the string "load failed." when the request fails.
     */
    public static void loadImage(String imgUrl, VCCallback callback) {
        loadImage(imgUrl, null, callback);
    }

    /**
     * Caller headers are added before the signing headers.
     */
    public static void loadImage(String imgUrl, @Nullable Map<String, String> headers, VCCallback callback) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                builder.addHeader(key, value);
            }
        }
        appendHeader(builder, imgUrl);

        Request request = builder.url(imgUrl).build();
        // OkHttp runs these callbacks on its own worker threads, so callback.invoke is not called
        // on the main thread.
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.invoke("load failed.");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status arrives here, so an error page is decoded too and usually
                // yields a null bitmap rather than "load failed.".
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                callback.invoke(bitmap);
            }
        });
    }

    /**
     * Blocks the calling thread, so it can't run on Android's main thread, and it adds no signing
     * or User-Agent override. It returns the body text whatever the status code, or null on an I/O
     * error.
     */
    public static String syncDoGet(String api) {
        Request request = new Request.Builder().url(api).get().build();
        Call call = getInstance().newCall(request);
        try {
            return call.execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Streams the bitmap as JPEG straight into the request, so no compressed copy is held in
     * memory and the body length is not known in advance.
     */
    public static class BitmapRequestBody extends RequestBody {

        public int quality;
        public Bitmap bitmap;

        public BitmapRequestBody(Bitmap bitmap, int quality) {
            this.bitmap = bitmap;
            this.quality = quality;
        }

        @Nullable
        @Override
        public MediaType contentType() {
            return MediaType.parse("image/jpeg");
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            // Compression runs on every write, with quality passed unchanged; Android expects a
            // value from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bufferedSink.outputStream());
            if (bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }

    }

}
