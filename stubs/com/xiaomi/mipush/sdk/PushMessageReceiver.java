// Stand-in for the Xiaomi MiPush SDK receiver base: turns the stand-in client's broadcast into the
// register-result callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (command != null) {
            // Any command, not only register, lands in onReceiveRegisterResult with result code 0,
            // MiPush's success code; the other callbacks below never fire here.
            onReceiveRegisterResult(context, new MiPushCommandMessage(command,
                    Collections.singletonList(intent.getStringExtra("arg")), 0L));
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
