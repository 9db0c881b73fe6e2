/*
 * Registers the app with Huawei push and hands the resulting token to an IPushHandler, labelled
 * "huawei". getInstance lazily creates one shared instance with double-checked locking. register
 * stores the handler and then fetches the token on a ZGLThreadPoolUtils pool thread, so
 * onReceiveToken runs off the caller's thread. The callback reads the handler through
 * getInstance().getMesHandler(), so it reaches whichever handler the shared instance holds when
 * the token arrives.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLThreadPoolUtils;

/**
 * 华为推送
 */
public class HWPushAgent implements IPushAgent {
    public static final String TAG = "HWPushAgent";

    public static HWPushAgent INSTANCE;

    // 外界设置回调的地方
    public IPushHandler mPushHandler;

    public static HWPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (HWPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HWPushAgent();
                }
            }
        }
        return INSTANCE;

    }

    /**
     * 是否支持华为推送
     *
     * @param context
     * @return
     */
    @Override
    public boolean isSupported(Context context) {
        // Support depends only on the ROM check. The context argument is not used.
        return RomUtils.isEmui();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id comes from the AGConnect config key "client/app_id". getToken
                    // then requests the token for that id with scope "HCM", a call made here on
                    // the pool thread.
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    // A null or empty token produces no callback at all.
                    if(!TextUtils.isEmpty(token)) {
                        // 自定义外部回调传递token
                        HWPushAgent.getInstance().getMesHandler().onReceiveToken(context,"huawei",token);
                    }
                } catch (ApiException e) {
                    // On ApiException the failure is only logged, and the handler is not called.
                    ZGLLogUtils.ee("oimsdk-log","华为推送注册失败 " + e.toString());
                }
            }
        });
    }

    /**
     * 取消之前的注册token
     *
     * @param context
     */
    @Override
    public void unregister(Context context) {
        // A null context returns at once, without scheduling any work.
        if(context == null){
            return;
        }
        ZGLThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread. An ApiException is only printed, so the caller is
                    // never told whether deletion succeeded.
                    HmsInstanceId.getInstance(context).deleteToken(null,null);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        });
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
