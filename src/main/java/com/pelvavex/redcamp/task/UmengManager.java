/*
 * Sets up the analytics SDK in two stages, based on the stored consent flag sp_agree_enter. Before
 * the user agrees, init only pre-initializes. Once the flag is true, the next init call runs the
 * full setup. The static flags keep each stage to a single run per process, and pre-init is also
 * skipped if full init has already happened. Both stages use the dev app key unless
 * ApiKt.getAPP_DOMAIN() equals the fixed training URL, in which case they use umeng_appkey.
 */
package com.pelvavex.redcamp.task;

import android.app.Application;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.jetbrains.annotations.NotNull;

public final class UmengManager {
    /**
     * Set once preInitUmeng has run, so later calls made without consent do nothing.
     */
    public static boolean hasPreInit;
    /**
     * Set once initUmeng has run; it also blocks any later pre-init.
     */
    public static boolean hasInit;
    public static final UmengManager INSTANCE = new UmengManager();

    private UmengManager() {
    }

    public final void init(@NotNull Application context) {
        // The flag is read again on every call and counts as false when it has never been stored.
        if (!SpUtil.INSTANCE.getBooleanValue("sp_agree_enter", false)) {
            if (!hasPreInit && !hasInit) {
                hasPreInit = true;
                preInitUmeng(context);
            }
        } else {
            // Full init still runs after an earlier pre-init; that is the expected order once
            // consent is given.
            if (!hasInit) {
                hasInit = true;
                initUmeng(context);
            }
        }
    }

    /**
     * 预初始化友盟
     */
    private final void preInitUmeng(Application context) {
        UMConfigure.preInit(
            context, !"https://training.example/train/".equals(ApiKt.getAPP_DOMAIN()) ? context.getString(
                R.string.umeng_appkey_dev
            ) : context.getString(R.string.umeng_appkey), context.getString(R.string.umeng_channel)
        );
    }

    /**
     * 初始化友盟
     */
    private final void initUmeng(Application context) {
        String appKey =
            !"https://training.example/train/".equals(ApiKt.getAPP_DOMAIN()) ? context.getString(R.string.umeng_appkey_dev) :
                context.getString(R.string.umeng_appkey);
        // The message key is passed as the last argument of UMConfigure.init, next to the phone
        // device type.
        String msgKey = context.getString(R.string.umeng_msgkey);
        UMConfigure.init(
            context, appKey,
            context.getString(R.string.umeng_channel),
            UMConfigure.DEVICE_TYPE_PHONE, msgKey
        );
        // Page views are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        // SDK logging is turned off in both the dev and release key cases.
        UMConfigure.setLogEnabled(false);
    }
}
