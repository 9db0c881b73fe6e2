/*
 * Sends JSON requests through one OkHttpClient that has 60-second timeouts, the CertTrustManager
 * checks and a hostname check handled by JniLib1630566668. sendRequest serializes the bean and
 * stamps it with an HHmmss time. It encrypts the body when generateKey returns a non-empty key,
 * builds the request through RequestFactory, and hands the Call with a RequestRecord to
 * enqueueRequest. pendingRequests maps callbacks to records. The loading dialogs appear only while
 * it holds a foreground record and the loading flag is false. Without a network it sends nothing
 * and calls showDialog for an Activity that is not finishing.
 */
package com.welmenix.pbpspay.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.common.ServerConfig;
import com.welmenix.pbpspay.util.JsonUtil;
import com.welmenix.pbpspay.util.NetworkUtils;
import com.welmenix.pbpspay.util.StringUtils;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.view.BaseClickListener;
import com.welmenix.pbpspay.view.dialog.PbpsDialog;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient implements DialogInterface.OnKeyListener{
    public OkHttpClient client;
    public Dialog dialog;
    /**
     * Given to sslSocketFactory in the constructor, after createSslSocketFactory has already run.
     */
    public CertTrustManager trustManager;
    /**
     * Handed to RequestFactory.buildRequest for every request; cancelByTag compares calls'
     * request().tag() against a tag with equals.
     */
    public Object tag;
    /**
     * Becomes true once a loading dialog is shown; both show methods return early while it is
     * true, so only one dialog is created.
     */
    public boolean loading = false;
    public PbpsDialog loadingDialog;
    /**
     * One record per callback object; hasForegroundRequests and cancelForegroundRequests scan it.
     * It is a plain HashMap with no locking.
     */
    public Map<HttpCallback, RequestRecord> pendingRequests = new HashMap<>();

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Pairs a Call with whether it counts as foreground. Because it is an inner class, its
     * constructor also receives the enclosing HttpClient.
     */
    public class RequestRecord {

        public Call call;
        public boolean foreground;

        public RequestRecord(Call call, boolean foreground) {
            JniLib1630566668.cV(this, HttpClient.this, call, foreground, 343);
        }

        public Call getCall() {
            return call;
        }

        public boolean isForeground() {
            return foreground;
        }
    }

    public HttpClient() {
        // Java evaluates builder arguments left to right, so createSslSocketFactory() runs before
        // the trustManager field is read for the same call.
        client = new OkHttpClient.Builder()
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(new HostnameVerifier() {
                    {
                        // Instance initializer of the anonymous verifier; it runs once when the
                        // verifier is created inside the constructor.
                        JniLib1630566668.cV(this, HttpClient.this, 334);
                    }

                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Returning false makes OkHttp abort the connection with
                        // SSLPeerUnverifiedException.
                        return JniLib1630566668.cZ(this, hostname, session, 333);
                    }
                }).build();
    }

    /**
     * Full-screen loading dialog with the cancel icon hidden. The foreground check comes first, so
     * with no foreground request nothing is shown and loading stays false.
     */
    private void showLoadingDialog(Context context) {
         if (!hasForegroundRequests()) {
             return;
         }
        if (loading) {
            return;
        }
        loadingDialog = new PbpsDialog.Builder(context).setFullHeight().setFullWidth().setContentView(R.layout.dialog_pay_loading).setScaleAnimation().create();
        loadingDialog.setText(R.id.tv_loading, "请稍候…");
        loadingDialog.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
        // Not cancelable means back presses and outside taps do not dismiss it; key events still
        // reach this class's onKey.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setDimAmount(0.3f);
        loadingDialog.setOnKeyListener(this);
        loadingDialog.show();
        loading = true;
    }

    /**
     * Same dialog but with the cancel icon visible, and its click is handled through
     * JniLib1630566668.cV.
     */
    private void showCancelableLoadingDialog(Context context, Call call) {
         if (!hasForegroundRequests()) {
             return;
         }
        if (loading) {
            return;
        }
        loadingDialog = new PbpsDialog.Builder(context).setFullHeight().setFullWidth().setContentView(R.layout.dialog_pay_loading).setScaleAnimation().create();
        loadingDialog.setText(R.id.tv_loading, "请稍候…");
        loadingDialog.findViewById(R.id.iv_cancel).setVisibility(View.VISIBLE);
        loadingDialog.getWindow().setDimAmount(0.3f);
        loadingDialog.findViewById(R.id.iv_cancel).setOnClickListener(new BaseClickListener() {

            @Override
            public void handleClick(View v) {
                JniLib1630566668.cV(this, v, 340);
            }
        });
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(this);
        loadingDialog.show();
        loading = true;
    }

    /**
     * Linear scan of the records; an empty map returns false.
     */
    private boolean hasForegroundRequests() {
        for (Map.Entry<HttpCallback, RequestRecord> map : pendingRequests.entrySet()) {
            if (map.getValue().isForeground()) {
                return true;
            }
        }
        return false;
    }

    private void cancelForegroundRequests() {
        // Iterates over a copy so that removing entries from pendingRequests inside the loop
        // cannot throw ConcurrentModificationException.
        Map<HttpCallback, RequestRecord> copy = new HashMap<>();
        copy.putAll(pendingRequests);
        for (Map.Entry<HttpCallback, RequestRecord> map : copy.entrySet()) {
            RequestRecord value = map.getValue();
            if (value.isForeground()) {
                LogUtil2.debug("tag", "cancelForegroundCancelableRequests");
                // Cancelling an OkHttp call makes its callback receive onFailure with an
                // IOException, then the record is dropped.
                value.getCall().cancel();
                pendingRequests.remove(map.getKey());
            }
        }
    }

    /**
     * 根据标签取消已经发出的OKHTTP请求
     */

    public void cancelByTag(Object tag) {
        // A null tag cancels nothing. The queued and running lists are snapshots taken from the
        // dispatcher, so cancelling while looping does not alter them.
        if (tag != null) {
            List<Call> queuedCalls = client.dispatcher().queuedCalls();
            List<Call> runningCalls = client.dispatcher().runningCalls();
            LogUtil2.error("tag", "cancelTag tag===" +  tag);
            LogUtil2.error("tag", "cancelTag queuedLists个数===" + queuedCalls.size());
            LogUtil2.error("tag", "cancelTag runningLists个数===" + runningCalls.size());
            for (Call call : queuedCalls) {
                // equals is called on the non-null tag, so calls whose request tag is null simply
                // do not match.
                if (tag.equals(call.request().tag())) {
                    LogUtil2.error("tag", "cancel url---" + call.request().url());
                    call.cancel();
                }
            }
            for (Call call : runningCalls) {
                if (tag.equals(call.request().tag())) {
                    LogUtil2.error("tag", "cancel url---" + call.request().url());
                    call.cancel();
                }
            }
        }

    }

    private void enqueueRequest(Context context, Call call, RequestRecord record, HttpCallback listener, boolean withCancel, boolean foreground) {
        JniLib1630566668.cV(this, context, call, record, listener, withCancel, foreground, 351);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts. The
     * callback is held weakly, so a pending message does not keep it reachable; once it is
     * collected, get() returns null.
     */
    public static class ResultHandler extends Handler {

        public WeakReference<HttpCallback> listenerRef;

        public ResultHandler(HttpCallback listener) {
            super(Looper.getMainLooper());
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            JniLib1630566668.cV(this, msg, 344);
        }
    }

    private void processResponse(Response response) {
         JniLib1630566668.cV(this, response, 352);
    }

    public static String decodeString(String str) {
        return (String)JniLib1630566668.cL(str, 349);
    }

    public static String headersToString(Headers headers) {
        return (String)JniLib1630566668.cL(headers, 350);
    }

    public static String generateKey(String timestamp) {
        return (String)JniLib1630566668.cL(timestamp, 353);
    }

    private SSLSocketFactory createSslSocketFactory() {
        return (SSLSocketFactory)JniLib1630566668.cL(this, 354);
    }

    private void showDialog(Context context) {
        JniLib1630566668.cV(this, context, 355);
    }

    public static HttpClient instance = null;

    /**
     * JsonCallback.cancel reaches the shared client through this method.
     */
    public static HttpClient getInstance() {
        return (HttpClient)JniLib1630566668.cL(356);
    }

    private void release() {
        JniLib1630566668.cV(this, 357);
    }

    /**
     * The same HHmmss string goes to both newRequestBuilder and generateKey; at 14:05:09 device
     * time it is "140509". The record's foreground flag comes from syncLoad.
     */
    public void sendRequest(Context context, String requrl, Object reqBean, boolean syncLoad, boolean cancelable, HttpCallback listener, boolean encrypted) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String jsonStr = JsonUtil.toJson(reqBean);
            LogUtil2.debug("tag", "url--------- || " + ServerConfig.baseUrl + requrl);
            String timeStamp = new SimpleDateFormat("HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
            Request.Builder requestBuilder = RequestFactory.newRequestBuilder(context, timeStamp);
            String bodyText;
            // An empty JSON string skips key generation and sends an empty body.
            if (jsonStr.length() > 0) {
                // an empty key means the body is sent as plain json
                String key = generateKey(timeStamp);
                if (!StringUtils.isEmpty(key)) {
                    bodyText = null;
                    try {
                        LogUtil2.setTag("!!!!!!!!!json!!!!" + jsonStr);
                        // If encryption throws, nothing is sent and the caller gets the failure.
                        bodyText = CryptoUtils.bytesToTextWithKey(jsonStr.getBytes(UTF8), key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure("报文加密失败");
                        return;
                    }
                    LogUtil2.setTag("==========上送报文加密后:" + bodyText);
                } else {
                    bodyText = jsonStr;
                }
                LogUtil2.debug("tag",  "request otp-------***，json--------- || " + jsonStr);
            } else {
                bodyText = "";
            }
            // 生成报文请求体
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyText);
            Request req = RequestFactory.buildRequest(context, tag, ServerConfig.baseUrl + requrl, body, requestBuilder);

            // 发送网络请求
            Call call;
            call = client.newCall(req);
            enqueueRequest(context, call, new HttpClient.RequestRecord(call, syncLoad), listener, cancelable, encrypted);
        } else {
            // A context that is not an Activity gets no dialog, and the listener is not called in
            // this branch.
            if (context instanceof android.app.Activity) {
                if (!((Activity) context).isFinishing()) {
                    showDialog(context);
                }
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Registered on both loading dialogs; returning true consumes the key event so the dialog
        // sees nothing further.
        return JniLib1630566668.cZ(this, dialog, keyCode, event, 348);
    }

    /**
     * Used to turn the JSON into bytes before encryption.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * checkServerTrusted runs three checks in order: argument checks, then the platform's default
     * trust managers, then the issuer-name check. Any failing step stops the handshake.
     */
    public static class CertTrustManager implements X509TrustManager {
        public CertTrustManager() {
            JniLib1630566668.cV(this, 342);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
            JniLib1630566668.cV(this, x509Certificates, s, 341);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // Null and empty chains raise IllegalArgumentException rather than
            // CertificateException.
            if (x509Certificates == null) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
            }

            if (x509Certificates.length <= 0) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }

            // The whole auth type must equal RSA ignoring case; "rsa" passes, "ECDHE_RSA" does
            // not.
            if (!(s != null && s.equalsIgnoreCase("RSA"))) {
                throw new CertificateException("checkServerTrusted: AuthType is not RSA");
            }

            try {
                // init with a null KeyStore loads the system default trust store. Every returned
                // manager must accept the chain, and any exception from them, a cast included, is
                // rethrown as CertificateException.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);

                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, s);
                }
            } catch (Exception e) {
                throw new CertificateException(e);
            }

            // the chain must contain a certificate issued by the DigiCert Global Root CA
            boolean isExpired = true;
            // isExpired stays true unless some certificate's issuer DN text contains the root name
            // as a substring, not an exact match.
            for (X509Certificate cert : x509Certificates) {
                if (cert.getIssuerDN().getName().contains("DigiCert Global Root CA")) {
                    isExpired = false;
                    break;
                }
            }
            if (isExpired) {
                throw new CertificateException("checkServerTrusted: not trusted cert root CN!");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array gives a server that requests client certificates no issuer hints.
            return new X509Certificate[0];
        }
    }

    public void sendSimple(Context context, String requrl, Object reqBean, boolean syncLoad, HttpCallback listener) {
        JniLib1630566668.cV(this, context, requrl, reqBean, syncLoad, listener, 345);
    }

    public void sendWithOptions(Context context, String api, Object bean, boolean withLoading, boolean isCancel, HttpCallback listener) {
        JniLib1630566668.cV(this, context, api, bean, withLoading, isCancel, listener, 346);
    }

    /**
     * JsonCallback.cancel calls this on the shared instance.
     */
    public void removeListener(HttpCallback callback) {
        JniLib1630566668.cV(this, callback, 347);
    }
}
