/*
 * Detects the phone maker from the build's manufacturer and brand strings.
 */
package com.pelvavex.live.im.push.utils;

import android.os.Build;

/**
 * 按厂商判断系统（决定用哪家推送）
 */
public class RomUtils {

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    public static boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        // && binds tighter than ||, so a case-insensitive match on either manufacturer or brand is
        // enough; each side is null-checked on its own.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(maker)
                || Build.BRAND != null && Build.BRAND.equalsIgnoreCase(maker);
    }
}
