/*
 * Posts a chat notification for a pushed message and cancels it again by its push id.
 * sendNotification makes sure the high-importance channel exists on Android O and later. It then
 * wraps the message in a broadcast to OIMNotiClickReceiver and posts the notification under the
 * message's push id. removeNotification cancels by that same id, so both calls must be given the
 * same number for one message.
 */
package com.pelvavex.live.imkit.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelvavex.live.im.R;
import com.pelvavex.live.imkit.bean.PushNotificationMessage;
import com.pelvavex.live.imkit.receiver.OIMNotiClickReceiver;

/**
 * 新消息通知：点击后由 OIMNotiClickReceiver 打开聊天
 */
public class NotificationUtils {
    public static final String CHANNEL_ID = "oim_chat";

    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists doesn't change the existing channel, so
            // calling this for every message is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent click = new Intent(context, OIMNotiClickReceiver.class);
        click.putExtra("message", message);
        // The push id is also the request code, so each push id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with that id, and a second
        // notify with the same id replaces the shown notification.
        PendingIntent pending = PendingIntent.getBroadcast(context, message.getPushId(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.spot)
                .setLargeIcon(message.getUserImg())
                .setContentTitle(message.getSenderName())
                .setContentText(message.getPushContent())
                .setTicker(message.getPushTitle())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(message.getPushId(), builder.build());
    }

    public static void removeNotification(Context context, int pushId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(pushId);
    }
}
