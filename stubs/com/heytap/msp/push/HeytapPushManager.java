// Stand-in for the OPPO/Heytap push SDK (a vendor push service, not served): registering succeeds
// with an id made from the app key and package.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        HeytapPushManager.callback = callback;
        // Called at once here; the SDK answers later, asynchronously.
        callback.onRegister(0, UUID.nameUUIDFromBytes((appKey + ":" + context.getPackageName()).getBytes()).toString());
    }

    public static void requestNotificationPermission() {
    }

    public static void unRegister() {
        if (callback != null) {
            callback.onUnRegister(0);
        }
    }

    public static void clearNotifications() {
    }
}
