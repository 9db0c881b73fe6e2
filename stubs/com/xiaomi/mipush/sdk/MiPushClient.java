// Stand-in for the Xiaomi MiPush SDK client (a vendor push service, not served). It hands the app a
// registration id made from the app id and package, through the app's own PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class MiPushClient {
    public static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((appId + ":" + context.getPackageName()).getBytes()).toString();
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", "register");
        intent.putExtra("arg", regId);
        context.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context) {
    }

    public static void clearNotification(Context context) {
    }
}
