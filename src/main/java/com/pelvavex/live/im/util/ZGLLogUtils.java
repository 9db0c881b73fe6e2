/*
 * Routes messages to Android error-level logging; e is gated by the sLogEnabled switch and ee is
 * not.
 */
package com.pelvavex.live.im.util;

import android.util.Log;

/**
 * 日志：e 只在开启时输出，ee 总是输出
 */
public class ZGLLogUtils {
    public static boolean sLogEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sLogEnabled) {
            // String.valueOf turns a null message into the text "null", so a null message is still
            // logged.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
