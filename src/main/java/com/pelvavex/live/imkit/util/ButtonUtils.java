/*
 * Filters repeated taps using one global record of the last button id and tap time.
 */
package com.pelvavex.live.imkit.util;

import android.os.SystemClock;

/**
 * 防止同一按钮连续点击
 */
public class ButtonUtils {
    public static final long DIFF = 800;
    public static long sLastClickTime;
    public static int sLastButtonId = -1;

    /**
     * 同一 id 在 800ms 内的第二次点击为 true
     */
    public static synchronized boolean isFastDoubleClick(int buttonId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastButtonId == buttonId && now - sLastClickTime < DIFF;
        // The record updates on every call, even a rejected one. Taps on id 5 at 0, 500 and 1000
        // ms return false, true, true; a tap at 1900 ms (900 ms after the last) returns false.
        // Tapping a different id in between resets the check.
        sLastButtonId = buttonId;
        sLastClickTime = now;
        return fast;
    }
}
