/*
 * Reports device details in pixels and text, and takes its unique id from IMUtil; a null context
 * gives a screen size of 0.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.os.Build;

/**
 * 请求头里的设备信息
 */
public class ZGLDeviceUtils {

    public static String getUniqueId(Context context) {
        return IMUtil.getUniqueId(context);
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static int getScreenWidth(Context context) {
        // The sizes come from the resources' current display metrics, so width and height swap
        // when the orientation changes.
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }
}
