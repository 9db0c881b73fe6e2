/*
 * Posts one high-priority notification that opens the given Intent when tapped. On Android O and
 * later it first registers a high-importance channel, then builds the notification against that
 * channel, overrides its flags to make it ongoing and not clearable, and posts it.
 */
package com.pelvavex.redcamp.helper.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelvavex.redcamp.R;

public class NotificationUtil {

    public static final String PUSH_CHANNEL_ID = "pelvavex.redcamp";

    public static final String PUSH_CHANNEL_NAME = "redcamp";

    public static void showNotify(Context context, Intent intent, String contentTitle) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
        notificationBuilder.setContentTitle(contentTitle)
                .setContentIntent(PendingIntent.getActivity(context, 4, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT)).setShowWhen(false)
                .setTicker("").setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = notificationBuilder.build();
        // Plain assignment discards every flag the builder set, so the ongoing state comes from
        // here, not from setOngoing(false).
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        if (notificationManager != null) {
            // Id 4 and the PendingIntent request code 4 are fixed, so each call replaces the
            // previous notification, and FLAG_CANCEL_CURRENT cancels its old PendingIntent.
            notificationManager.notify(4, notification);
        }
    }
}
