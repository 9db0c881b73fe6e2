/*
 * Static helpers on top of the IM SDK's ZGLCommonUtils: dp to pixels, screen width, whether this
 * app's process is in the foreground, and a repeated-click guard whose last click time is shared
 * across the process.
 */
package com.quanoto.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.pelvavex.live.im.util.ZGLCommonUtils;

import java.util.List;

/**
 * 提示、网络、尺寸、前后台、防连点
 */
public class CommonUtils extends ZGLCommonUtils {
    public static final long FAST_CLICK_INTERVAL = 500;
    /**
     * elapsedRealtime is never negative, so starting at minus the interval makes the first call
     * return false.
     */
    public static long sLastClickTime = -FAST_CLICK_INTERVAL;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 本应用没有处于前台时为 true
     */
    public static boolean isBackgroundRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // With no process list, or no entry for this package, the app counts as in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 两次点击间隔小于 500ms 时为 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < FAST_CLICK_INTERVAL;
        // Every call records its time, so taps 400 ms apart all count as fast after the first.
        sLastClickTime = now;
        return fast;
    }
}
