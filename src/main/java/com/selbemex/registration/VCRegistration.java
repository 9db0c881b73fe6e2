/*
 * Registers a user with a conferencing server and keeps that registration alive over one of two
 * paths, chosen by vcPrefs.isShiTongPlatform(). login() posts credentials to the verify_user
 * endpoint, and handleResponse() marks the user logged in. On the isShiTongPlatform() path it
 * keeps a session id alive by chaining get_changes posts in refreshSessionID(), falling back to
 * requestSessionID() to obtain a fresh id. On the other path it stores host names from the reply
 * and opens a WebSocket that authenticates and reconnects after close or error. State shared
 * across threads includes isLogined, sessionId, isRefresh and the static host and via flags.
 */
package com.selbemex.registration;

import android.text.TextUtils;
import android.util.Log;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.utils.AESUtil;
import com.selbemex.utils.OkHttpSSLSocketClient;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.VCUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class VCRegistration {

    public static final String TAG = "VCRegister";
    /**
     * URL templates are completed with String.format; a scheme is prepended to all but
     * SERVICES_END_SESSION, which carries its own, and the first %s is the API server host.
     */
    public static String LOGOUT_URL = "%s/api/v3/app/user/logout";
    public static String VERIFY_USER = "%s/api/v3/app/user/login/verify_user.shtml";
    public static String REFRESH_SESSIONID = "%s/rest/v1/app1/manager/sessions/%s/data/";
    /**
     * Same path as REFRESH_SESSIONID but without scheme and host; refreshSessionID() signs this
     * path, so the signature does not depend on the host.
     */
    public static String TEMP_URL = "/rest/v1/app1/manager/sessions/%s/data/";
    public static String REJECT_LISTEN_URL = "%s/api/v3/app/registrations/reject_listen";
    /**
     * Placeholders are the MCU host, the URL-encoded call id and the token.
     */
    public static String SERVICES_END_SESSION = "https://%s/api/services/%s/end_session?token=%s";
    public SELBEMEXPreferences vcPrefs;
    public VCRegistraionListener listener;
    /**
     * One Timer per instance, used only to delay WebSocket reconnects.
     */
    public Timer timer = new Timer();
    public TimerTask connectWebSocketTask;
    public String sessionId;
    /**
     * Read and written from OkHttp and WebSocket callback threads; it gates login, handleResponse,
     * requestSessionID and reconnectWebSocket, and logout clears it to stop both retry loops.
     */
    public volatile boolean isLogined;
    public WebSocketClient mWebSocketClient;
    /**
     * Static, so every instance shares these values; handleResponse sets the hosts and isVia from
     * the login reply, and each WebSocket message rewrites pushVia.
     */
    public static String registerHost;
    public static String registerHostVia;
    public static String mcuHost;
    public static String mcuHostVia;
    /**
     * Picks registerHostVia over registerHost for the WebSocket URL.
     */
    public static boolean isVia;
    /**
     * Picks mcuHostVia over mcuHost and the reject_call body in hangUp().
     */
    public static boolean pushVia;
    public String accessToken;
    public String certMode;
    public String platType;
    public String nickname;
    public String account;
    public String password;
    /**
     * While true, each successful refresh response starts the next refresh; stopRefreshSessionID()
     * clears it to end the chain.
     */
    public boolean isRefresh;

    public VCRegistration(SELBEMEXPreferences vcPrefs, VCRegistraionListener listener) {
        this.vcPrefs = vcPrefs;
        this.listener = listener;
        this.isLogined = false;
    }

    /**
     * Both onClose and onError call this; synchronized so their close-and-schedule steps cannot
     * interleave. It does nothing once logged out, so a socket closed by logout() is not reopened.
     */
    private synchronized void reconnectWebSocket() {
        if (isLogined) {
            disconnectWebSocket();
            connectWebSocketTask = new TimerTask() {
                @Override
                public void run() {
                    createWebSocket();
                }
            };
            // Waits 10000 ms, so a server that keeps dropping the socket is retried at most once
            // every 10 seconds.
            timer.schedule(connectWebSocketTask, 10000);
        }
    }

    private void disconnectWebSocket() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
            // Clearing the reference lets createWebSocket() build a new client, since it only
            // builds when this is null.
            mWebSocketClient = null;
        }
        if (connectWebSocketTask != null) {
            // Cancels a pending delayed reconnect; the Timer itself stays usable for later
            // schedules.
            connectWebSocketTask.cancel();
        }
    }

    private void createWebSocket() {
        String url = "wss://" + (isVia ? registerHostVia : registerHost);
        Log.i(TAG, "createWebSocket:" + url);
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // A second call while a client exists does nothing.
        if (mWebSocketClient == null) {
            try {
                mWebSocketClient = new WebSocketClient(uri) {

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        Log.i(TAG, "WebSocket onOpen: ");
                        // Authentication is sent as soon as the handshake completes; the server's
                        // reply arrives in onMessage.
                        sendAuth();
                    }

                    @Override
                    public void onMessage(String message) {
                        Log.i(TAG, "WebSocket onMessage: " + message);
                        try {
                            JSONObject object = new JSONObject(message);
                            // An authentication event sets online status, with code 200 meaning
                            // online. Any other message first updates pushVia and is then
                            // forwarded.
                            if (object.has("_eventName") && "authentication".equals(object.optString("_eventName"))) {
                                int code = object.optInt("code");
                                listener.onlineStatus(code == 200);
                            } else {
                                // Checked on the raw text, so a message without the substring
                                // "platform" sets pushVia false; with one, pushVia is true unless
                                // the platform field equals the single literal tested.
                                if (message.contains("platform")) {
                                    pushVia = !"zjcloud".equals(object.optString("platform"));
                                } else {
                                    pushVia = false;
                                }
                                listener.onMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onMessage(message);
                        }
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        Log.i(TAG, "WebSocket onClose: code:" + code + " reason:" + reason + " remote:" + remote);
                        listener.onlineStatus(false);
                        reconnectWebSocket();
                    }

                    @Override
                    public void onError(Exception ex) {
                        Log.i(TAG, "WebSocket onError: " + ex);
                        listener.onlineStatus(false);
                        reconnectWebSocket();
                    }
                };
                mWebSocketClient.setSocketFactory(OkHttpSSLSocketClient.getSSLSocketFactory());
                // Connection-lost checking runs every 60 seconds.
                mWebSocketClient.setConnectionLostTimeout(60);
                mWebSocketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "WebSocket connect exception:" + e.getMessage());
            }
        }
    }

    /**
     * Only called from onOpen, so mWebSocketClient is set when send runs.
     */
    private void sendAuth() {
        String params = getAuth();
        mWebSocketClient.send(params);
        Log.i(TAG, "sendAuth:" + params);
    }

    /**
     * The current millisecond time is sent under "hash", and the "password" field carries
     * lowercase MD5 of password + "__" + that time. For example, password "p" at time 1700 sends
     * hash "1700" and MD5("p__1700").
     */
    private String getAuth() {
        String random = String.valueOf(System.currentTimeMillis());
        String hash = VCUtil.MD5(password + "__" + random).toLowerCase();
        JSONObject object = new JSONObject();
        try {
            object.put("action", "auth");
            object.put("device_type", "ps");
            object.put("hash", random);
            object.put("password", hash);
            object.put("username", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Re-obtains a session id after the refresh chain fails. It returns at once after logout. It
     * sleeps 10 seconds on the calling thread before each attempt, then retries itself on
     * transport failure, non-200 HTTP status, non-200 body code or unparsable JSON.
     */
    private void requestSessionID() {
        if (!isLogined) {
            return;
        }
        try {
            Thread.sleep(1000 * 10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String url = (vcPrefs.isUseSecure() ? "https://" : "http://") + VERIFY_USER;
        url = String.format(url, vcPrefs.getApiServer());
        JSONObject object = new JSONObject();
        try {
            object.put("account", account);
            // With AES enabled the password is sent encrypted and prefixed with "j:"; if
            // encryption throws, no "pwd" field is sent.
            if (!vcPrefs.isUseAES()) {
                object.put("pwd", password);
            } else {
                try {
                    object.put("pwd", "j:" + AESUtil.encrypt("AES_KEY_PLACEHOLDER", password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(accessToken)) {
                object.put("access_token", accessToken);
            }
            if (!TextUtils.isEmpty(certMode)) {
                object.put("certmode", certMode);
            }
            if (vcPrefs.getApiServer().contains("]")) {
                if (vcPrefs.getApiServer().split("]").length == 1) {
                    object.put("host", vcPrefs.getApiServer());
                } else {
                    object.put("host", vcPrefs.getApiServer().split("]")[0] + "]");
                }
            } else if (vcPrefs.getApiServer().contains(":")) {
                object.put("host", vcPrefs.getApiServer().split(":")[0]);
            } else {
                object.put("host", vcPrefs.getApiServer());
            }
            object.put("login_url", url);
            object.put("plat_type", platType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Charset", "utf-8");
        Log.i(TAG, "requestSessionID -> url:" + url);
        OkHttpUtil.doPost(url, object.toString(), header, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestSessionID();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.i(TAG, "requestSessionID -> response:" + body);
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(body);
                        int code = object.optInt("code");
                        String results = object.optString("results");
                        // On success it reports online, publishes the new id and restarts
                        // refreshSessionID(); isRefresh is not changed, so chaining continues only
                        // if it was already on.
                        if (code == 200) {
                            JSONObject resultsJson = new JSONObject(results);
                            sessionId = resultsJson.optString("session_id");
                            listener.onlineStatus(true);
                            listener.onSessionID(sessionId);
                            refreshSessionID();
                        } else {
                            requestSessionID();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        requestSessionID();
                    }
                } else {
                    requestSessionID();
                }
            }
        });
    }

    /**
     * Sends one signed get_changes request for the current sessionId, with block_secs set to 10.
     * The signature goes in the devid, randdtm and md5token headers, computed from the device id,
     * secret, current time and signed path.
     */
    private void refreshSessionID() {
        String url = (vcPrefs.isUseSecure() ? "https://" : "http://") + REFRESH_SESSIONID;
        url = String.format(url, vcPrefs.getApiServer(), sessionId);
        String temp = String.format(TEMP_URL, sessionId);
        String devid = "YOUR_DEVICE_ID";
        String sessionid = "YOUR_APP_SECRET";
        String randtime = String.valueOf(System.currentTimeMillis());
        // request signature: md5 of device id, secret, timestamp and request path
        String md5token = VCUtil.MD5(devid + "," + sessionid + "," + randtime + "," + temp).toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("devid", devid);
        map.put("randdtm", randtime);
        map.put("md5token", md5token);
        JSONObject params = new JSONObject();
        try {
            params.put("cmdid", "get_changes");
            params.put("block_secs", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "refreshSessionID -> url:" + url + " params:" + params.toString());
        OkHttpUtil.doPost(url, params.toString(), map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onlineStatus(false);
                requestSessionID();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.i(TAG, "refreshSessionID: isRefresh:" + isRefresh + " response.code()" + response.code() + " onResponse.body().string():" + body);
                if (response.code() == 200) {
                    listener.onlineStatus(true);
                    // Bodies that are empty or exactly "{}" are not forwarded.
                    if (!TextUtils.isEmpty(body) && !"{}".equals(body)) {
                        listener.onMessage(body);
                    }
                    // Chains the next request from this callback while refreshing is enabled, so
                    // at most one refresh is in flight.
                    if (isRefresh) {
                        refreshSessionID();
                    }
                } else {
                    // Any non-200 status marks the client offline and switches to re-acquiring a
                    // session id.
                    listener.onlineStatus(false);
                    requestSessionID();
                }
            }
        });
    }

    /**
     * Rejects or ends a call, with only the server reply logged. On the isShiTongPlatform() path
     * it posts reject_listen with the numeric reason and the sessionId header, and callId and
     * token are not used. Otherwise it posts to end_session on the MCU host chosen by pushVia.
     */
    public void hangUp(String callId, String token, int reason) {
        if (vcPrefs.isShiTongPlatform()) {
            Map<String, String> header = new HashMap<>();
            header.put("sessionId", sessionId);
            String url = (vcPrefs.isUseSecure() ? "https://" : "http://") + REJECT_LISTEN_URL;
            url = String.format(url, vcPrefs.getApiServer());
            JSONObject params = new JSONObject();
            try {
                params.put("cmdid", "reject_listen");
                params.put("reason", reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "hangup -> url:" + url + " params:" + params.toString());
            OkHttpUtil.doPost(url, params.toString(), header, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "hangup -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i(TAG, "hangup -> onResponse:" + response.body().string());
                }
            });
        } else {
            String encode = null;
            try {
                // Encoded because callId is placed in a URL path segment.
                encode = URLEncoder.encode(callId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String hangupUrl = String.format(SERVICES_END_SESSION, pushVia ? mcuHostVia : mcuHost, encode, token);
            JSONObject params = new JSONObject();
            try {
                // With pushVia the body is a reject_call carrying token, account, nickname and the
                // numeric reason. Otherwise reason 1 maps to "busy" and every other value to
                // "refuse".
                if (pushVia) {
                    params.put("action", "reject_call");
                    params.put("token", token);
                    params.put("account", account);
                    params.put("nickname", nickname);
                    params.put("reason", reason);
                } else {
                    if (reason == 1) {
                        params.put("reason", "busy");
                    } else {
                        params.put("reason", "refuse");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "hangup -> url:" + hangupUrl + " params:" + params.toString());
            OkHttpUtil.doPost(hangupUrl, params.toString(), null, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "hangup -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i(TAG, "hangup -> onResponse:" + response.body().string());
                }
            });
        }
    }

    /**
     * Applies a verify_user reply, ignored once logged in so a repeated reply cannot start a
     * second refresh chain or socket. For code 200 it reports user info, sets isLogined before
     * onLoginSuccess and then starts the platform path. Any other code reports results as the
     * failure; unparsable JSON reports the parse message.
     */
    public void handleResponse(String loginContent) {
        if (isLogined) {
            return;
        }
        try {
            JSONObject object = new JSONObject(loginContent);
            int code = object.optInt("code");
            String results = object.optString("results");
            if (code == 200) {
                listener.onUserInfo(results);
                isLogined = true;
                listener.onLoginSuccess();
                if (vcPrefs.isShiTongPlatform()) {
                    JSONObject resultsJson = new JSONObject(results);
                    sessionId = resultsJson.optString("session_id");
                    listener.onSessionID(sessionId);
                    startRefreshSessionID();
                } else {
                    JSONObject resultsJson = new JSONObject(results);
                    nickname = resultsJson.optString("trueName");
                    if (resultsJson.has("userName")) {
                        account = resultsJson.optString("userName");
                    }
                    // isVia is true only when the platform field equals that one literal.
                    isVia = "viazijing".equals(resultsJson.optString("platform"));
                    mcuHost = resultsJson.optString("mcuHost");
                    mcuHostVia = resultsJson.optString("mcuHostVia");
                    // Keys are read exactly as spelled here; a missing key yields an empty string.
                    registerHost = resultsJson.optString("reqisterHost");
                    registerHostVia = resultsJson.optString("reqisterHostVia");
                    // Must follow the host assignments above, because createWebSocket() reads
                    // them.
                    createWebSocket();
                }
            } else {
                listener.onLoginFailed(results);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onLoginFailed(e.getMessage());
        }
    }

    /**
     * Expects sessionId to be set. It reports online, enables chaining and sends the first
     * refresh.
     */
    public void startRefreshSessionID() {
        listener.onlineStatus(true);
        isRefresh = true;
        refreshSessionID();
    }

    /**
     * If already logged in it repeats onLoginSuccess without a request. An empty account returns
     * with no callback at all. The credentials are kept in fields because requestSessionID() and
     * getAuth() reuse them later.
     */
    public void login(String myplatType, String userAccout, String userPassword, String myaccessToken, String mycertMode) {
        Log.i(TAG, "login userAccout:" + userAccout);
        if (isLogined) {
            listener.onLoginSuccess();
            return;
        }
        if (TextUtils.isEmpty(userAccout)) {
            return;
        }
        this.account = userAccout;
        this.password = userPassword;
        this.accessToken = myaccessToken;
        this.certMode = mycertMode;
        this.platType = myplatType;
        String url;
        if (vcPrefs.isShiTongPlatform()) {
            url = (vcPrefs.isUseSecure() ? "https://" : "http://") + VERIFY_USER;
            url = String.format(url, vcPrefs.getApiServer());
        } else {
            // This path always uses https and getNewApiServer(), yet the "host" field below is
            // still derived from getApiServer().
            url = "https://" + VERIFY_USER;
            url = String.format(url, vcPrefs.getNewApiServer());
        }
        JSONObject object = new JSONObject();
        try {
            object.put("account", account);
            // AES encryption and the token fields apply only on the isShiTongPlatform() path.
            if (vcPrefs.isShiTongPlatform() && vcPrefs.isUseAES()) {
                try {
                    object.put("pwd", "j:" + AESUtil.encrypt("AES_KEY_PLACEHOLDER", password));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                object.put("pwd", password);
            }

            if (vcPrefs.isShiTongPlatform()) {
                if (!TextUtils.isEmpty(accessToken)) {
                    object.put("access_token", accessToken);
                }
                if (!TextUtils.isEmpty(certMode)) {
                    object.put("certmode", certMode);
                }
            }
            if (vcPrefs.getApiServer().contains("]")) {
                if (vcPrefs.getApiServer().split("]").length == 1) {
                    object.put("host", vcPrefs.getApiServer());
                } else {
                    object.put("host", vcPrefs.getApiServer().split("]")[0] + "]");
                }
            } else if (vcPrefs.getApiServer().contains(":")) {
                object.put("host", vcPrefs.getApiServer().split(":")[0]);
            } else {
                object.put("host", vcPrefs.getApiServer());
            }
            object.put("login_url", url);
            object.put("plat_type", platType);
            object.put("del_jpush_token", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> header = new HashMap<>();
        header.put("Accept-Charset", "utf-8");
        Log.i(TAG, "login -> url:" + url);
        OkHttpUtil.doPost(url, object.toString(), header, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onLoginFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.i(TAG, "login -> response:" + body);
                if (response.code() == 200) {
                    handleResponse(body);
                } else {
                    // The status code is concatenated directly with the body, so 500 with body
                    // "err" reports "500err".
                    listener.onLoginFailed(response.code() + body);
                }
            }
        });
    }

    /**
     * Reports offline and ends refresh chaining; a refresh already in flight finishes but does not
     * reschedule. When a session id exists, it also sends a logout GET carrying it, and sessionId
     * itself is not cleared.
     */
    public void stopRefreshSessionID() {
        listener.onlineStatus(false);
        isRefresh = false;
        if (sessionId != null) {
            String url = (vcPrefs.isUseSecure() ? "https://" : "http://") + LOGOUT_URL;
            url = String.format(url, vcPrefs.getApiServer());
            Map<String, String> header = new HashMap<>();
            header.put("sessionId", sessionId);
            Log.i(TAG, "logout -> url:" + url);
            OkHttpUtil.doGet(url, header, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.i(TAG, "logout -> onFailure:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i(TAG, "logout -> onResponse:" + response.body().string());
                }
            });
        }
    }

    /**
     * isLogined is cleared first so that requestSessionID and the onClose triggered by
     * disconnectWebSocket() return early instead of retrying or reconnecting.
     */
    public void logout() {
        isLogined = false;
        stopRefreshSessionID();
        disconnectWebSocket();
    }

}
