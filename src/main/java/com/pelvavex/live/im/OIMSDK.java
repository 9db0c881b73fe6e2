/*
 * Acts as the single entry point of the IM SDK. init stores the application context, environment
 * flags and app credentials, registers a connectivity receiver, and starts a background reset of
 * stored send states. connect checks the network and its parameters, builds the core observer, and
 * fetches server settings over Retrofit with limited retries; exeInitImpl then creates an OIMCore
 * and initializes and connects it on the thread pool. Core events are reposted to the main thread
 * and reported to the connect listener as connected, reconnecting or disconnected; raw messages
 * are decoded as UTF-8 and handed to OIMMsgProcessor. reconnect and destroy, and the pooled tasks
 * of exeInitImpl, work on the current core while holding the instance lock, and the remaining
 * methods store listeners or open chat screens through custom-scheme URIs.
 */
package com.pelvavex.live.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvavex.live.im.alive.AliveUtil;
import com.pelvavex.live.im.api.OIMAPIConstants;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMCode;
import com.pelvavex.live.im.bean.OIMConnectionTypeEnum;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMServerSetting;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.bean.ServerBean;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.dao.ZGLSessionRecentDaoUtil;
import com.pelvavex.live.im.push.utils.ManifestUtils;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.im.util.IMUtil;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.OIMMsgProcessor;
import com.pelvavex.live.im.util.ZGLCommonUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.ZGLParseUtils;
import com.pelvavex.live.im.util.ZGLThreadPoolUtils;
import com.oimcore.OIMCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

/**
 * Static fields (context, connect listener, retry counter, first-event flag) are shared with the
 * static init method and its network callbacks. Listeners, connection parameters and the core live
 * on the singleton.
 */
public class OIMSDK {

    /**
     * Every core event and message callback is reposted here so listeners run on the UI thread.
     * destroy clears all pending posts on this handler, including queued settings retries.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Together with MAX_RetryGetSettingsCount: the counter is bumped on each failed settings
     * request, and once it exceeds 10 the failure is reported as 5020. Example: failures 1 to 10
     * each schedule a retry 5000 ms later; the 11th failure reports 5020 and resets the counter,
     * so the first attempt plus ten retries run before giving up.
     */
    public static final long DELAY_RetryGetSettings = 5000L;
    public static final int MAX_RetryGetSettingsCount = 10;
    /**
     * Static and reset only on a successful response or when the limit is hit, so failures count
     * across separate connect calls.
     */
    public static int mRetryGetSettingsCount = 0;
    public static OIMSDK INSTANCE;
    /**
     * Set by init. connect and destroy return at once while it is null, so init has to run first.
     */
    public static Context mContext;
    public OIMCallback.OnReceiveMsgListener mOnReceiveMsgListener;
    public OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListener;
    /**
     * Unread-count listener for the Pm chat list. This class only stores and returns it and never
     * calls it.
     */
    public OIMCallback.OnUnreadMsgCountChangedListener mOnUnreadMsgCountChangedListenerPm;
    public OIMCallback.onPushTokenCallback mOnPushTokenCallback;
    public OIMCallback.OnUserInfoProvider mOnUserInfoCallback;
    public OIMCallback.OnRefreshUserDataListener mOnRefreshUserDataListener;
    /**
     * Second refresh listener, fired only by innerRefreshDBData and set through
     * innerSetDBDataChangedListener.
     */
    public OIMCallback.OnRefreshUserDataListener mOnRefreshUserDataListener2;
    public ServerBean mImInitParamBean;
    public static final String TAG = "OIMSDK";
    public OIMCore mImCore;
    /**
     * The first connectivity callback after init, connected or disconnected, only clears this flag
     * and does nothing else. Later callbacks call reconnect or disconnect.
     */
    public static boolean mIsFirst = true;
    /**
     * Static so the receiver created in the static init can report disconnects. It is assigned
     * only after connect passes all its checks.
     */
    public static OIMCallback.OnConnectListener mOnConnectListener;
    /**
     * Rebuilt on each connect. The pooled task in exeInitImpl reads this field when it runs, so
     * the core reports to the observer of the latest connect call.
     */
    public OIMCore.OImCoreObserver observer;

    /**
     * Double-checked creation under the class lock, so concurrent first calls still produce a
     * single instance.
     */
    public static OIMSDK getInstance() {
        if (INSTANCE == null) {
            synchronized (OIMSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OIMSDK();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化操作
     *
     * @param application 上下文 取的是全局 context
     */
    public static void init(final Application application, boolean isTest) {
        // Passing empty credentials makes the four-argument init read the key and secret from
        // manifest meta-data.
        init(application, isTest, "", "");
    }

    /**
     * 初始化操作
     *
     * @param application 上下文 取的是全局 context
     * @param isTest      是否是测试环境
     * @param appKey      appkey
     * @param appSecret   appsecret
     */
    public static void init(final Application application, boolean isTest,
                            String appKey, String appSecret) {

        ZGLLogUtils.ee("oimsdk-log", String.format("lib_version:%s, isTest:%b", "1.0.2.21", Boolean.valueOf(isTest)));


        mContext = application;

        // 初始化 环境 测试版否
        ZGLIMConstants.ENV_TEST = isTest;
        // HOST is read after ENV_TEST is assigned, so getAPIServer runs with the new flag already
        // in place.
        OIMAPIConstants.HOST = IMUtil.getAPIServer();
        // Logging is turned on only when isTest is true.
        ZGLLogUtils.setLogEnabled(isTest);

        // Each call to init registers another receiver for CONNECTIVITY_ACTION on the Application.
        final ZGLNetworkChangeReceiver winiReceiver = new ZGLNetworkChangeReceiver();
        Application netWorkChangeApp = application;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netWorkChangeApp.registerReceiver(winiReceiver, filter);
        winiReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean isConnected) {
                ZGLLogUtils.e(TAG, "onConnected");
                if (mIsFirst) {
                    mIsFirst = false;
                    return;
                }
                // reconnect only acts once a connect has stored complete parameters and a core
                // exists, so connectivity changes before then have no effect.
                getInstance().reconnect();
            }

            @Override
            public void onDisconnected() {
                ZGLLogUtils.e(TAG, "onDisconnected");
                if (mIsFirst) {
                    mIsFirst = false;
                    return;
                }
                // Disconnects the core without uninitializing it, then reports code 2. This is the
                // same code the core's broken-connection path reports when its subCode is 0.
                getInstance().disconnect();
                if (mOnConnectListener != null) {
                    mOnConnectListener.onStateDisconnected(2
                            , OIMCode.getCodeDesc(application, 2)
                    );
                }
            }
        });

        //优先使用传递进来的, 如果没有传递进来, 就使用清单文件里的
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            //动态获取 appkey & appsecret
            appKey = ManifestUtils.getMetaValue(mContext, "com.pelvavex.live.im.appkey");
            // Manifest values are used only when at least one argument was empty, and then both
            // argument values are replaced.
            appSecret = ManifestUtils.getMetaValue(mContext, "com.pelvavex.live.im.appsecret");
            // If neither source supplies both values, init returns here after the receiver is
            // already registered. APP_KEY stays unset, so connect later fails with 5023, and the
            // stored send states are not reset.
            if (TextUtils.isEmpty(appKey)
                    || TextUtils.isEmpty(appSecret)) {
                ZGLLogUtils.ee("oimsdk-log", mContext.getString(R.string.im_init_appkey_null));
                return;
            }
        }

        ZGLLogUtils.ee("oimsdk-log", mContext.getString(R.string.im_init_ok));

        // connect checks these globals before it does anything else.
        ZGLIMConstants.APP_KEY = appKey;
        ZGLIMConstants.APP_SECRET = appSecret;

        //重置数据库中发送中的消息为失败

        resetDBSendStateFromIng2Fail();
    }

    /**
     * Runs on the thread pool. It loads every message row and every recent-session row and
     * rewrites each row whose send_state is 2 to 1, with one update call per row. Null or empty
     * query results skip that table. It uses the static context, which init assigns before
     * scheduling this task.
     */
    public static void resetDBSendStateFromIng2Fail() {
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                ZGLMsgDaoUtil msgDao = ZGLMsgDaoUtil.getInstance(getContext());
                List<MsgTable> msgTables = msgDao.queryMsgTableAll();
                if (msgTables != null && msgTables.size() > 0) {
                    for (MsgTable msgTable : msgTables) {
                        if (msgTable.getSend_state() == 2) {
                            msgTable.setSend_state(1);
                            msgDao.updateMsg(msgTable);
                        }
                    }
                }

                ZGLSessionRecentDaoUtil sessionRecentDao = ZGLSessionRecentDaoUtil.getInstance(getContext());
                List<SessionRecentTable> sessionRecentTables = sessionRecentDao.queryAll();
                if (sessionRecentTables != null && sessionRecentTables.size() > 0) {
                    for (SessionRecentTable sessionRecent : sessionRecentTables) {
                        if (sessionRecent.getSend_state() == 2) {
                            sessionRecent.setSend_state(1);
                            sessionRecentDao.updateMsg(sessionRecent);
                        }
                    }
                }

            }
        });
    }


    /**
     * OnOImCoreMessage reads this field when its posted task runs, so replacing the listener after
     * connect still affects later messages.
     */
    public void setOnMsgListener(OIMCallback.OnReceiveMsgListener listener) {
        mOnReceiveMsgListener = listener;
    }

    /**
     * 对整个sdk的未读数更改监听
     */
    public void setOnUnreadMsgCountChangedListener(OIMCallback.OnUnreadMsgCountChangedListener listener) {
        // Receives the server total after the first successful connection and is passed to the
        // message processor for every incoming message.
        mOnUnreadMsgCountChangedListener = listener;
    }

    public void setOnUnreadMsgCountChangedListenerPm(OIMCallback.OnUnreadMsgCountChangedListener listener) {
        mOnUnreadMsgCountChangedListenerPm = listener;
    }

    public OIMCallback.OnReceiveMsgListener getIMClientListener() {
        return mOnReceiveMsgListener;
    }

    public void setPushTokenCallback(OIMCallback.onPushTokenCallback callback) {
        mOnPushTokenCallback = callback;
    }

    public OIMCallback.onPushTokenCallback getOnPushTokenCallback() {
        return mOnPushTokenCallback;
    }

    /**
     * 设置用户信息提供者
     *
     * @param callback 回调接口
     */
    public void setUserInfoProvider(OIMCallback.OnUserInfoProvider callback) {
        mOnUserInfoCallback = callback;
    }

    public OIMCallback.OnUnreadMsgCountChangedListener getOnUnreadMsgCountChangedListener() {
        return mOnUnreadMsgCountChangedListener;
    }

    public OIMCallback.OnUnreadMsgCountChangedListener getOnUnreadMsgCountChangedListenerPm() {
        return mOnUnreadMsgCountChangedListenerPm;
    }

    /**
     * 查询用户信息
     *
     * @return 用户信息对象
     */
    public OIMUserInfo getUserInfo(String uid) {
        // Returns null when no provider is set; otherwise it returns whatever the provider gives
        // for uid.
        OIMCallback.OnUserInfoProvider provider = getOnUserInfoCallback();
        if (provider == null) {
            return null;
        }
        return provider.getUserInfo(uid);
    }

    /**
     * 查询用户信息
     *
     * @return 用户信息对象
     */
    public OIMUserInfo getUserInfoPm(String uid, String pmUid) {
        OIMCallback.OnUserInfoProvider provider = getOnUserInfoCallback();
        if (provider == null) {
            return null;
        }
        // Same as getUserInfo but lets the provider resolve uid together with pmUid.
        return provider.getUserInfoPm(uid, pmUid);
    }

    private OIMCallback.OnUserInfoProvider getOnUserInfoCallback() {
        return mOnUserInfoCallback;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public void startChat(final Context context, OIMSendTypeEnum sendTypeEnum, String targetId
            , String title, long lastSeq) {

        // A null context is ignored silently. An empty targetId or a null type shows a toast
        // instead of starting anything.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(targetId) || sendTypeEnum == null) {
            ZGLCommonUtils.showToast(context, "参数异常，操作无效 (targetId/sendTypeEnum 或为空)");
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Uri uri = Uri.parse("pelvavex://" + context.getPackageName())
                .buildUpon()
                .appendPath("chat")
                .appendPath(sendTypeEnum.getDesc())
                .appendQueryParameter("title", title)      //聊天标题
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("lastSeq", String.valueOf(lastSeq))
                .build();
        ZGLLogUtils.e(TAG, "chat uri :" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);

    }

    /**
     * Opens the chatlist path under the caller's package. No intent flags are set, so it runs in
     * the caller's task.
     */
    public void startChatList(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        Uri uri = Uri.parse("pelvavex://" + activity.getPackageName())
                .buildUpon()
                .appendPath("chatlist")
                .build();
        ZGLLogUtils.e(TAG, "chatlist uri :" + uri.toString());
        intent.setData(uri);
        activity.startActivity(intent);

    }

    /**
     * Same as startChatList but with the pmchatlist path.
     */
    public void startChatListPm(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        Uri uri = Uri.parse("pelvavex://" + activity.getPackageName())
                .buildUpon()
                .appendPath("pmchatlist")
                .build();
        ZGLLogUtils.e(TAG, "chatlist uri :" + uri.toString());
        intent.setData(uri);
        activity.startActivity(intent);

    }

    /**
     * 私聊入口
     */
    public void startChatPm(Context context, String pmId, String roomId, String pmName) {

        // Unlike startChat, the authority is a fixed string and not the caller's package, and the
        // query carries roomNum instead of lastSeq. Both pmId and roomId must be non-empty.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(pmId) || TextUtils.isEmpty(roomId)) {
            ZGLCommonUtils.showToast(context, "参数异常，操作无效 (targetId/roomNum 为空)");
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Uri uri = Uri.parse("pelvavex://com.pelvavex.live.imkit")
                .buildUpon()
                .appendPath("pmchatdetail")
                .appendQueryParameter("title", pmName)          //聊天标题
                .appendQueryParameter("targetId", pmId)         //私聊对象id
                .appendQueryParameter("roomNum", roomId)        //教室id
                .build();
        ZGLLogUtils.e(TAG, "chat uri :" + uri.toString());
        intent.setData(uri);
        context.startActivity(intent);

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 清理通知栏
     */
    public void clearNotification() {
        IMUtil.clearNotification(mContext);
    }

    /**
     * 首次连接
     *
     * @param onConnectListener 回调接口
     */
    public void connect(final String userId, final String token, final OIMCallback.OnConnectListener onConnectListener) {

        // Checks run in this order, and each one reports through the listener and stops: no
        // network gives 5021, an empty userId or token gives 5022, and a missing app key or secret
        // gives 5023. A null context returns without any callback.
        if (mContext == null) {
            return;
        }

        if (!ZGLCommonUtils.isNetConnected(mContext)) {
            ZGLLogUtils.ee("oimsdk-log", mContext.getString(R.string.net_off));
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5021
                        , mContext.getString(R.string.net_off));
            }
            return;
        }

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            ZGLLogUtils.ee("oimsdk-log", mContext.getString(R.string.im_init_param_null));
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5022
                        , mContext.getString(R.string.im_init_param_null));
            }
            return;
        }

        //检查 appkey & appsecret
        if (TextUtils.isEmpty(ZGLIMConstants.APP_KEY)
                || TextUtils.isEmpty(ZGLIMConstants.APP_SECRET)) {
            ZGLLogUtils.ee("oimsdk-log", mContext.getString(R.string.im_init_appkey_null));
            if (onConnectListener != null) {
                onConnectListener.onStateDisconnected(5023
                        , mContext.getString(R.string.im_init_appkey_null));
            }
            return;
        }

        // Stored only after validation, so the network receiver reports disconnects to the
        // listener of the last connect that passed these checks.
        mOnConnectListener = onConnectListener;

        // The user id and token are stored globally; the same values are also passed on to
        // exeInitImpl.
        ZGLIMConstants.USER_ID = userId;
        ZGLIMConstants.USER_TOKEN = token;

        //文件下载目录
        ZGLIMConstants.IM_DOWNLOAD_DIR = Environment.getExternalStorageDirectory()
                + "/pelvavex_im/download";

        //内核事件与消息回调
        observer = new OIMCore.OImCoreObserver() {
            // Called by the core, so all handling is reposted to mMainHandler. If the listener
            // given to connect is null, nothing happens at all, including the unread-count fetch
            // on success.
            @Override
            public void OnOImCoreEvent(final int code, final int subCode, final String desc) {
                ZGLLogUtils.ee("oimsdk-log", "OnOImCoreEvent " + code + "," + subCode + "," + desc);

                if (onConnectListener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            //连接成功
                            if (code == OIMCore.OImEventCode.Z_CONN_IM_SRV_OK.getValue()) {
                                // Only the initial connection event fetches the unread total.
                                // RECONNECT_SUCCESS reports connected without refreshing the
                                // count, and fetch errors are ignored.
                                onConnectListener.onStateConnected();
                                //更新未读
                                OIMDataManager.getInstance(mContext).getUnreadTotalCount(new OIMCallback.OnHttpCallback<Integer>() {
                                    @Override
                                    public void onError(int code, String msg) {

                                    }

                                    @Override
                                    public void onResponse(Integer response) {
                                        if (mOnUnreadMsgCountChangedListener != null) {
                                            mOnUnreadMsgCountChangedListener.onCountChanged(response);
                                        }
                                    }
                                });

                            } else if (code == OIMCore.OImEventCode.Z_CONN_IM_SRV_FAILED.getValue()) {
                                // SubCodes 5003 and 5002 release the core through destroy before
                                // reporting; other failures leave the core in place. A subCode of
                                // 0 is reported as code 1, so the listener always receives a
                                // nonzero code with its description.
                                if (subCode == 5003
                                        || subCode == 5002) {
                                    destroy();
                                }
                                if (subCode == 0) {
                                    //-- 服务连接失败,使用常量异常
                                    onConnectListener.onStateDisconnected(1
                                            , OIMCode.getCodeDesc(mContext, 1));
                                } else {
                                    onConnectListener.onStateDisconnected(subCode,
                                            OIMCode.getCodeDesc(mContext, subCode));
                                }

                            } else if (code == OIMCore.OImEventCode.Z_CONN_IM_SRV_BROKEN.getValue()
                                    || code == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_FAILED.getValue()) {

                                // For broken or reconnect-failed events the teardown codes are
                                // 5003 and 8002, and subCode 0 maps to 2. Example: subCode 8002
                                // calls destroy and then onStateDisconnected(8002, its
                                // description).
                                if (subCode == 5003
                                        || subCode == 8002) {
                                    destroy();
                                }
                                if (subCode == 0) {
                                    //-- 服务连接中断,使用常量异常
                                    onConnectListener.onStateDisconnected(2
                                            , OIMCode.getCodeDesc(mContext, 2));
                                } else {
                                    onConnectListener.onStateDisconnected(subCode
                                            , OIMCode.getCodeDesc(mContext, subCode));
                                }

                            } else if (code == OIMCore.OImEventCode.Z_DISCONN_IM_SRV_OK.getValue()) {
                                //断开事件不通知U层

                            } else if (code == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_START.getValue()) {

                                //重连需释放内核
                                if (subCode == 5003
                                        || subCode == 8002) {
                                    // destroy runs first, so the core is already released when the
                                    // listener hears the disconnect. Any other subCode reports
                                    // reconnecting instead.
                                    destroy();
                                    onConnectListener.onStateDisconnected(subCode, OIMCode.getCodeDesc(mContext, subCode));
                                } else {
                                    onConnectListener.onStateReconnecting();
                                }

                            } else if (code == OIMCore.OImEventCode.Z_CONN_IM_SRV_RECONNECT_SUCCESS.getValue()) {
                                onConnectListener.onStateConnected();
                            }

                        }
                    });
                }
            }

            // Decodes the whole array as UTF-8 and only logs msgLength. A decoding exception or an
            // empty body drops the message.
            @Override
            public void OnOImCoreMessage(byte[] content, int msgLength) {
                //接收所有消息，逻辑在Msg模块处理

                String body = null;
                try {
                    body = new String(content, "utf-8");
                    ZGLLogUtils.ee("oimsdk-log", "OnOImCoreMessage " + body + " " + msgLength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                final String finalContent = body;
                // Dispatch runs on the main thread with the receive and unread listeners that are
                // current when it runs.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OIMMsgProcessor.getInstance(mContext).dispatchMsg(mContext
                                , finalContent
                                , mOnReceiveMsgListener
                                , mOnUnreadMsgCountChangedListener);
                    }
                });

            }
        };

        //获取连接服务信息
        OIMRetrofitManager.getInstance(mContext)
                .getServerSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMServerSetting>(mContext) {
                    // Each failure bumps the shared counter. Until the counter passes the limit, a
                    // retry is posted after the delay; it signals reconnecting and calls connect
                    // again, which repeats every check and rebuilds the observer.
                    @Override
                    public boolean onError(int errorCode, final String errorMsg) {
                        ZGLLogUtils.e(TAG, "getServerSettings onError " + errorCode + errorMsg);
                        mRetryGetSettingsCount++;
                        if (mRetryGetSettingsCount > MAX_RetryGetSettingsCount) {
                            mRetryGetSettingsCount = 0;
                            if (onConnectListener != null) {
                                onConnectListener.onStateDisconnected(5020
                                        , mContext.getString(R.string.server_error));
                            }
                        } else {
                            mMainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (onConnectListener != null) {
                                        onConnectListener.onStateReconnecting();
                                    }
                                    // The full connect path runs again, so if the network dropped
                                    // in the meantime the retry ends with 5021 and schedules
                                    // nothing further.
                                    connect(userId, token, onConnectListener);
                                }
                            }, DELAY_RetryGetSettings);
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(final OIMServerSetting response) {
                        // A response of any kind, even null, clears the failure count.
                        mRetryGetSettingsCount = 0;

                        // A null settings body is reported as 5021 with the no-network text, the
                        // same code as the offline check.
                        if (response == null) {
                            if (onConnectListener != null) {
                                onConnectListener.onStateDisconnected(5021, mContext.getString(R.string.net_off));
                            }
                            return;
                        }

                        ZGLLogUtils.e(TAG, "getServerSettings onResponse " + response.toString());

                        // Passes the gateway IP, the three ports, and the app key from the global
                        // set by init, together with the user id and token.
                        exeInitImpl(response.getGatewayServerIp()
                                , response.getGatewayServerPortKcp()
                                , response.getGatewayServerPortWs()
                                , response.getGatewayServerPortWss()
                                , ZGLIMConstants.APP_KEY
                                , userId
                                , token);
                    }
                });
    }


    /**
     * Stores the connection parameters used by reconnect, creates a new core, and initializes and
     * connects it on the pool. It then starts push, shows the keep-alive notification, and seeds
     * DuplicateManager, all on the caller's thread.
     */
    private void exeInitImpl(final String gateway_server_ip
            , final int gateway_server_port_kcp
            , final int gateway_server_port_ws
            , final int gateway_server_port_wss
            , final String app_key
            , final String user_id
            , final String user_token) {

        //使用kcp连接, 附带设备唯一标识
        mImInitParamBean = new ServerBean(gateway_server_ip
                , gateway_server_port_kcp
                , gateway_server_port_ws
                , gateway_server_port_wss
                , app_key
                , user_id
                , user_token
                , OIMConnectionTypeEnum.KCP
                , IMUtil.getUniqueId(mContext));
        // Serialized once for the first connection; reconnect serializes mImInitParamBean again,
        // which yields the same parameters.
        final String finalParam = ZGLParseUtils.parseToJson(mImInitParamBean);

        ZGLLogUtils.e(TAG, "init_param ready");

        mImCore = new OIMCore();
        final OIMCore core = mImCore;
        //在线程池中初始化内核并连接
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (OIMSDK.this) {
                    // The local core copy lets the pooled task detect a later exeInitImpl or a
                    // destroy. If mImCore no longer points at this core when the task takes the
                    // lock, it returns without initializing.
                    if (mImCore != core) {
                        return;
                    }
                    // Initialize with the current observer must come before ConnectImServer.
                    // Connection results arrive through the observer, not through a return value.
                    core.Initialize(observer);

                    //ConnectImServer 的异常回调和通知回调，看OnOImCoreEvent
                    core.ConnectImServer(finalParam);
                }
            }
        });

        IMUtil.initPush(mContext);

        AliveUtil.showNoti(mContext);

        //向去重工具set中插入已存在的数据
        List<MsgTable> msgS = ZGLMsgDaoUtil.getInstance(mContext).queryBySize(200);
        // Up to 200 rows from queryBySize have their msg_id added to DuplicateManager. destroy
        // clears that manager, so each successful settings response seeds it again.
        if (msgS != null
                && msgS.size() > 0) {
            LinkedList<String> datas = new LinkedList<>();
            for (MsgTable ms : msgS) {
                datas.add(ms.getMsg_id());
            }
            DuplicateManager.getInstance().addAll(datas);
        }
    }


    /**
     * 断开连接，不销毁资源
     */
    private void disconnect() {
        // Only the private network callback uses this. The core stays initialized and
        // mImInitParamBean is kept, so reconnect can reuse both.
        ZGLLogUtils.e(TAG, "disconnect");
        if (mImCore != null) {
            mImCore.DisConnectImServer();
        }
    }

    /**
     * 重新连接
     */
    public void reconnect() {

        ZGLLogUtils.e(TAG, "reconnect");

        // Does nothing until exeInitImpl has stored parameters that hasNull accepts and a core
        // exists. After destroy, mImCore is null, so later network changes no longer reconnect.
        if (mImInitParamBean == null
                || mImInitParamBean.hasNull()
                || mImCore == null) {
            return;
        }

        final String param = ZGLParseUtils.parseToJson(mImInitParamBean);

        ZGLLogUtils.e(TAG, "init_param ready");

        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The core is read again under the lock, so a destroy that ran after this task was
                // scheduled leaves nothing to reconnect. Otherwise it disconnects and connects
                // again with the same JSON.
                synchronized (OIMSDK.this) {
                    OIMCore core = mImCore;
                    if (core != null) {
                        core.DisConnectImServer();
                        core.ConnectImServer(param);
                    }
                }
            }
        });
    }

    /**
     * 销毁 im sdk
     */
    public void destroy() {

        ZGLLogUtils.e(TAG, "destroy");

        // A null context means init never ran, and nothing is released.
        if (mContext == null) {
            return;
        }

        if (mMainHandler != null) {
            // Drops every pending main-thread post, including queued core events, message
            // dispatches and settings retries.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Uses the same lock as the pooled tasks in exeInitImpl and reconnect, so the core is not
        // uninitialized while one of them holds it. Clearing the field makes those tasks skip it
        // afterwards.
        synchronized (this) {
            if (mImCore != null) {
                mImCore.DisConnectImServer();
                mImCore.UnInitialize();
                mImCore = null;
            }
        }

        // Push and duplicate tracking are cleared, but listeners and stored parameters remain.
        // Without a core, only a new connect starts a session again.
        IMUtil.destroyPush(mContext);
        DuplicateManager.getInstance().destroy();
    }

    public void refreshUserData() {
        // Forwards to the refresh listener if one is set, and does nothing otherwise.
        ZGLLogUtils.e(TAG, "refreshUserData");
        if (mOnRefreshUserDataListener != null) {
            mOnRefreshUserDataListener.onRefreshUserData();
        }
    }

    /**
     * 设置刷新用户数据监听
     */
    public void innerSetRefreshUserDataListener(OIMCallback.OnRefreshUserDataListener listener) {
        mOnRefreshUserDataListener = listener;
    }

    /**
     * 设置数据库数据变化监听
     */
    public void innerSetDBDataChangedListener(OIMCallback.OnRefreshUserDataListener listener) {
        mOnRefreshUserDataListener2 = listener;
    }

    /**
     * 通知数据库数据已更新
     */
    public void innerRefreshDBData() {
        // Notifies the second listener, set through innerSetDBDataChangedListener; with no
        // listener set, the call does nothing.
        if (mOnRefreshUserDataListener2 != null) {
            mOnRefreshUserDataListener2.onRefreshUserData();
        }
    }

}
