/*
 * Forwards to util.DensityUtils.dpToPx, so both give the same rounded pixel count.
 */
package com.welmenix.pbpspay.utils;

/**
 * dp与px换算
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return com.welmenix.pbpspay.util.DensityUtils.dpToPx(dp);
    }
}
