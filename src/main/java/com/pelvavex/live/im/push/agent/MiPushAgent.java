/*
 * Registers with Xiaomi push using an app id and key read from manifest meta-data, and only when
 * both values are present. getInstance uses the same lazy double-checked singleton as the other
 * agents. register stores the handler but obtains no token itself and never calls it here; the
 * handler stays available through getMesHandler.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.push.utils.ManifestUtils;
import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送
 */
public class MiPushAgent implements IPushAgent {
    public static final String TAG = "MiPushAgent";

    public static MiPushAgent INSTANCE;


    /**
     * Meta-data names that ManifestUtils looks up in the app's manifest to find the Xiaomi
     * credentials.
     */
    public static final String MI_APP_ID_META_NAME = "com.xiaomi.mipush.app_id";
    public static final String MI_APP_KEY_META_NAME = "com.xiaomi.mipush.app_key";

    public IPushHandler mPushHandler;

    public static MiPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (MiPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MiPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 是否支持小米推送
     *
     * @param context
     * @return
     */
    @Override
    public boolean isSupported(Context context) {
        // Support depends only on the MIUI ROM check, and the context is unused.
        return RomUtils.isMiui();
    }

    @Override
    public void register(Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        {
            // If either value is null or empty, registration is skipped and an error is logged
            // instead.
            String appId = ManifestUtils.getMetaValue(context, MI_APP_ID_META_NAME);
            String appKey = ManifestUtils.getMetaValue(context, MI_APP_KEY_META_NAME);
            ZGLLogUtils.e(TAG, appId + " " + appKey);
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                // The application context is passed, not the caller's context.
                MiPushClient.registerPush(context.getApplicationContext(), appId, appKey);
            } else {
                ZGLLogUtils.ee("oimsdk-log","小米推送注册失败 AndroidManifest未配置小米开发者key");
            }

        }
    }

    @Override
    public void unregister(Context context) {
        ZGLLogUtils.e(TAG, "unregister");
        // Uses the context exactly as passed, not its application context. There is no null check.
        MiPushClient.unregisterPush(context);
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
