/*
 * Receives vivo push callbacks. A non-empty registration ID goes to the handler held by
 * VivoPushAgent as the "vivo" token, and a notification click launches the app's push activity.
 */
package com.pelvavex.live.im.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.VivoPushAgent;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo 推送接收监听类
 */
public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    public static final String TAG = VivoPushReceiver.class.getSimpleName();


    /**
     * 返回RegID
     */
    @Override
    public void onReceiveRegId(Context context, String s) {
        ZGLLogUtils.e(TAG, "onReceiveRegId " + s);
        // A null or empty ID is only logged, and a missing handler discards the ID.
        if (!TextUtils.isEmpty(s)) {
            IPushHandler handler = VivoPushAgent.getInstance().getMesHandler();
            if (handler != null) {
                handler.onReceiveToken(context, "vivo", s);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        ZGLLogUtils.e(TAG, "onNotificationMessageClicked " + message.toString());
        if (message != null) {
            Intent intent = new Intent();
            intent.setAction(context.getPackageName() + ".push");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra carries the message's skip content, under the same "content" key the
            // Xiaomi click path uses.
            intent.putExtra("content", message.getSkipContent());
            context.startActivity(intent);
        }
    }


}
