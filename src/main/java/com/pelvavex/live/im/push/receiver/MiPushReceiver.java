/*
 * Receives Xiaomi push callbacks and calls the SDK superclass first in each override. A successful
 * registration result hands its token to the handler held by MiPushAgent, and a notification click
 * opens the app's push activity with the message content. Arrival, pass-through and other command
 * results are only logged.
 */
package com.pelvavex.live.im.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.agent.MiPushAgent;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送接收监听类
 */
public class MiPushReceiver extends PushMessageReceiver {
    public static final String TAG = MiPushReceiver.class.getSimpleName();

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommand) {
        super.onReceiveRegisterResult(context, miPushCommand);
        ZGLLogUtils.e(TAG, "onReceiveRegisterResult " + miPushCommand.toString());
        String cmd = miPushCommand.getCommand();
        List<String> cmdArg = miPushCommand.getCommandArguments();
        // The token is the first command argument; a null or empty argument list yields a null
        // token.
        String token = (cmdArg != null && cmdArg.size() > 0) ? cmdArg.get(0) : null;
        // Only a "register" command with result code 0 is forwarded, so other commands and
        // failures are just logged; a null token is still forwarded when the arguments were empty.
        if ("register".equals(cmd) && miPushCommand.getResultCode() == 0L) {
            ZGLLogUtils.e(TAG, "onReceiveRegisterResult " + token);
            IPushHandler handler = MiPushAgent.getInstance().getMesHandler();
            // If no handler is set on MiPushAgent, the token is discarded.
            if (handler != null) {
                handler.onReceiveToken(context, "xiaomi", token);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        ZGLLogUtils.e(TAG, "onNotificationMessageClicked " + message.toString());
        Intent intent = new Intent();
        // The action is the package name plus ".push", so an activity must declare that action to
        // receive the launch; NEW_TASK is needed because a receiver's context is not an Activity.
        intent.setAction(context.getPackageName() + ".push");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", message.getContent());
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        ZGLLogUtils.e(TAG, "onNotificationMessageArrived " + message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        ZGLLogUtils.e(TAG, "onReceivePassThroughMessage " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        ZGLLogUtils.e(TAG, "onCommandResult " + message.toString());
    }
}
