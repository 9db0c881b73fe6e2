/*
 * Registers with OPPO push through HeytapPushManager and passes the returned registration id to
 * the handler, labelled "oppo". Unlike the other agents, getInstance takes a Context because the
 * constructor calls HeytapPushManager.init. Only the first caller's context is used, and later
 * calls ignore their argument. register needs both the key and the secret meta-data, and the token
 * arrives later through the SDK callback.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.pelvavex.live.im.push.utils.ManifestUtils;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;

/**
 * OPPO推送
 */
public class OppoPushAgent implements IPushAgent {
    public static final String TAG = "OppoPushAgent";

    public static OppoPushAgent INSTANCE;

    // OPPO推送配置
    public static final String OPPO_APP_KEY_META_NAME = "com.heytap.oppopush.app_key";
    public static final String OPPO_APP_SECRET_META_NAME = "com.heytap.oppopush.app_secret";

    public IPushHandler mPushHandler;
    public static OppoPushAgent getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OppoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OppoPushAgent(context);
                }
            }
        }
        return INSTANCE;
    }

    public OppoPushAgent(Context context){
        // Runs once per constructed instance, so through getInstance the SDK is initialised only
        // on first access.
        HeytapPushManager.init(context, true);
    }

    /**
     * 是否支持OPPO推送
     *
     * @param context
     * @return
     */
    @Override
    public boolean isSupported(Context context) {
        // Both the ROM check and the SDK's own support check must pass.
        return RomUtils.isOppo() &&  HeytapPushManager.isSupportPush();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        {
            String key = ManifestUtils.getMetaValue(context, OPPO_APP_KEY_META_NAME);
            String secret = ManifestUtils.getMetaValue(context, OPPO_APP_SECRET_META_NAME);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
                // The callback reads mPushHandler when it fires, so a setMesHandler call after
                // register changes which handler receives the token.
                HeytapPushManager.register(context, key, secret, new ICallBackResultService() {
                    @Override
                    public void onRegister(int code, String message) {
                        // A code of 0 means success, and the message is then passed as the token;
                        // an empty message produces no callback. Any other code is only logged.
                        if(code == 0) {
                            if(!TextUtils.isEmpty(message)){
                                mPushHandler.onReceiveToken(context,"oppo",message);
                            }
                        }else {
                            ZGLLogUtils.ee("oimsdk-log","oppo推送注册失败 " + code + "," + message);
                        }
                    }

                    // The unregister, status and push-time callbacks are left empty, so their
                    // results are discarded.
                    @Override
                    public void onUnRegister(int code) {

                    }

                    @Override
                    public void onGetPushStatus(int code, int status) {

                    }

                    @Override
                    public void onGetNotificationStatus(int code, int status) {

                    }

                    @Override
                    public void onSetPushTime(int code, String pushTime) {

                    }
                });
                // The notification permission is requested right after the register call, and only
                // when both credentials were found.
                HeytapPushManager.requestNotificationPermission();
            } else {
                ZGLLogUtils.ee("oimsdk-log","oppo推送注册失败 AndroidManifest未配置oppo开发者key");
            }
        }
    }

    /**
     * 取消之前的注册token
     *
     * @param context
     */
    @Override
    public void unregister(Context context) {
        // The context argument is not used by this call.
        HeytapPushManager.unRegister();
    }

    @Override
    public IPushHandler getMesHandler() {
        return mPushHandler;
    }

    @Override
    public void setMesHandler(IPushHandler mesHandler) {
        this.mPushHandler = mesHandler;
    }
}
