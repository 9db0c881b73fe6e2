/*
 * Runs as a foreground service. onCreate posts a notification with id NOTICE_ID, first creating
 * the CHANNEL_ID channel on Android O and later. onDestroy removes that notification and asks
 * AliveUtil.showNoti to post one again. onStartCommand returns START_STICKY and binding is
 * refused, so the service is kept alive only by being started.
 */
package com.pelvavex.live.im.alive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.pelvavex.live.im.util.ZGLLogUtils;

/**
 * 以前台通知方式运行的服务，被销毁时通过 AliveUtil 再次发出通知
 */
public class DaemonService extends Service {
    public static final String TAG = "DaemonService";
    /**
     * Shared by startForeground and cancel, so onDestroy removes exactly the notification posted
     * in onCreate.
     */
    public static final int NOTICE_ID = 100;
    public final static String CHANNEL_ID = "oim_service";
    public static final String NOTICE_TITLE = "前台服务";
    public static final String NOTICE_CONTENT = "Service is running";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, TAG + "---->onCreate");
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification must name an existing channel; recreating an existing
            // id here leaves its earlier importance, light and vibration settings unchanged.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, NOTICE_TITLE, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(false);//如果使用中的设备支持通知灯,则说明此通知通道是否应显示灯
            notificationChannel.setShowBadge(false);//是否显示角标
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();
        startForeground(NOTICE_ID, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNM.cancel(NOTICE_ID);
        }
        ZGLLogUtils.e(TAG, TAG + "---->onDestroy，前台service被杀死");
        AliveUtil.showNoti(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the restart may
        // deliver a null intent, which this method ignores.
        return START_STICKY;
    }
}
