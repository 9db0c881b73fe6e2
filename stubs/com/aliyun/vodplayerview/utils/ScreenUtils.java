// Plain stand-in for com.aliyun.vodplayerview.utils.ScreenUtils of the Aliyun player's UI module
// (not served): the screen width the player screens size their 16:9 box from.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
