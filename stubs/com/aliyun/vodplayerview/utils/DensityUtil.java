// Replacement for DensityUtil of the Aliyun player's UI module (not served): pixel to dp conversion.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class DensityUtil {
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
