package com.pelvavex.redcamp.helper.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import android.view.WindowManager

object DeviceUtils {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The device id requests carry; Android 10 and later give no IMEI, so the Android id. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // 0 when the platform has no such dimension resource.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setFullScreen(activity: Activity) {
        // Hides the status bar for this window only; cancelFullScreen clears the same flag.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun cancelFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** The largest bitmap side that OpenGL draws (GL_MAX_TEXTURE_SIZE of common devices). */
    @JvmStatic
    fun getOpenglRenderLimitValue(): Int = 4096

    /** The bitmap scaled to the given size. */
    @JvmStatic
    fun decodeSampledBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
}
