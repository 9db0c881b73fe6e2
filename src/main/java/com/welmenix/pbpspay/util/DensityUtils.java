/*
 * Scales dp by the system display density and rounds, e.g. 10dp at density 2.75 gives 27.5 + 0.5,
 * cast to 28px.
 */
package com.welmenix.pbpspay.util;

import android.content.res.Resources;

/**
 * dp与px换算
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
