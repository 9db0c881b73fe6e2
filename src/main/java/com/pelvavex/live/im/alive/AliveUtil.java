/*
 * Starts DaemonService so the process keeps running.
 */
package com.pelvavex.live.im.alive;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvavex.live.im.util.ZGLLogUtils;

/**
 * 保活：启动前台服务 DaemonService（常驻通知）
 */
public class AliveUtil {

    public static void showNoti(Context context) {
        // A null context does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DaemonService.class);
        try {
            // Android 8 and later require startForegroundService for a service started from the
            // background; that service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            ZGLLogUtils.e("AliveUtil", "showNoti " + e);
        }
    }
}
