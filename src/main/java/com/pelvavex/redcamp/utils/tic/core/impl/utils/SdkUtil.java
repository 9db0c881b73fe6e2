/*
 * Finds the current process's name by matching its pid against the running app processes, so
 * callers can tell whether code runs in the main process, whose name equals the package name.
 */
package com.pelvavex.redcamp.utils.tic.core.impl.utils;

import android.app.ActivityManager;
import android.content.Context;

public class SdkUtil {
    /**
     * 根据进程id获取进程名称
     *
     * @param context 上下文
     * @return 返回进程名称，可能为null
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Reached when no listed process has this pid; isMainProcess then returns false, since
        // equals(null) is false.
        return null;
    }

    /**
     * 检查是否为主进程
     *
     * @param context 上下文
     * @return 当前是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

}
