/*
 * Routes push setup, teardown and notification clearing to one vendor push agent. It picks that
 * agent by testing HW, Xiaomi, vivo and Oppo support in that fixed order and stops at the first
 * match. init, destroy and clearNotification repeat the same order, so teardown and clearing reach
 * the agent that init registered as long as the support checks give the same answers. A device
 * matching none of the four gets no registration, and every call is a no-op.
 */
package com.pelvavex.live.im.push.manager;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.pelvavex.live.im.push.agent.HWPushAgent;
import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.MiPushAgent;
import com.pelvavex.live.im.push.agent.OppoPushAgent;
import com.pelvavex.live.im.push.agent.VivoPushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 接管管理厂商的状态，接入VivoPushAgent，HwPushAgent，MiPushAgent，OppoPushAgent
 */
public class PushManager {

    public static final String TAG = "PushManager";

    public static PushManager INSTANCE;

    /**
     * Creates the single instance lazily; the second null check inside the lock keeps two racing
     * threads from each building one.
     */
    public static PushManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PushManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PushManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only the first supported agent registers the handler; e.g. a device that both HW and Xiaomi
     * report as supported registers with HW only.
     */
    public void init(Context context, IPushHandler handler) {
        if (HWPushAgent.getInstance().isSupported(context)) {// 华为手机
            HWPushAgent.getInstance().register(context, handler);
        } else if (MiPushAgent.getInstance().isSupported(context)) {// 小米手机
            MiPushAgent.getInstance().register(context, handler);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {// vivo手机
            VivoPushAgent.getInstance().register(context, handler);
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {// oppo手机
            OppoPushAgent.getInstance(context).register(context, handler);
        }
    }

    public void destroy(Context context) {
        if (HWPushAgent.getInstance().isSupported(context)) {// 华为手机
            HWPushAgent.getInstance().unregister(context);
        } else if (MiPushAgent.getInstance().isSupported(context)) {// 小米手机
            MiPushAgent.getInstance().unregister(context);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {// vivo手机
            VivoPushAgent.getInstance().unregister(context);
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {// oppo手机
            OppoPushAgent.getInstance(context).unregister(context);
        }
    }

    public void clearNotification(Context context) {
        // The HW and vivo branches do nothing but still end the chain, so on those devices neither
        // the Xiaomi nor the Heytap clear runs.
        if (HWPushAgent.getInstance().isSupported(context)) {// 华为手机
        } else if (MiPushAgent.getInstance().isSupported(context)) {// 小米手机
            MiPushClient.clearNotification(context);
        } else if (VivoPushAgent.getInstance().isSupported(context)) {// vivo手机
        } else if (OppoPushAgent.getInstance(context).isSupported(context)) {// oppo手机
            HeytapPushManager.clearNotifications();
        }
    }
}
