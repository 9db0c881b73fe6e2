/*
 * Adds Android extensions for reading resources, showing toasts, getting system services and
 * reporting failures. dispatchFailure turns network exceptions into fixed messages and sends them
 * through Activity.toast. Activity.toast chooses a ToastUtil style from the type argument. logD is
 * a no-op.
 */
@file:JvmName("ViewExtensKt")

package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelvavex.redcamp.helper.utils.ToastUtil
import com.pelvavex.redcamp.helper.utils.UiUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Context.color(@ColorRes idRes: Int): Int {
    // API 23 added the theme-aware getColor. Older devices use the one-argument form.
    return if (Build.VERSION.SDK_INT >= 23) {
        resources.getColor(idRes, null)
    } else {
        resources.getColor(idRes)
    }
}

/**
 * 失败时发出提示
 */
fun Activity.dispatchFailure(e: Throwable?) {
    // A null throwable, or one whose message is null, shows nothing. The 2 passed to toast fills
    // the duration parameter, so type stays 0 and the info style is used.
    if (e != null) {
        with(e) {
            when (this) {
                is SocketTimeoutException -> message?.let { toast("网络连接超时", 2) }
                is UnknownHostException, is ConnectException -> message?.let {
                    toast("网络未连接", 2)
                }
                else -> message?.let { toast(it, 2) }
            }
        }
    }
}


/**
 * getDimensionPixelOffset truncates the pixel size to an integer.
 */
fun Activity.dpToPx(@DimenRes resID: Int): Int = resources.getDimensionPixelOffset(resID)


fun Activity.drawable(@DrawableRes idRes: Int): Drawable = resources.getDrawable(idRes, null)

/**
 * This does the same lookup as drawable.
 */
fun Activity.mipmap(@DrawableRes idRes: Int): Drawable = resources.getDrawable(idRes, null)

fun Context.drawable(@DrawableRes idRes: Int): Drawable = resources.getDrawable(idRes, null)


fun Activity.getCompactColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * @param msg 需要显示的文字
 * @param type Toast 类型：0 普通，1 警告，2 错误，3 成功
 * @param duration 显示时间
 */

fun Activity.toast(msg: CharSequence, duration: Int = 0, type: Int = 0) {
    // Type values other than 0 to 3 show no toast.
    when (type) {
        0 -> ToastUtil.info(this, msg, duration)
        1 -> ToastUtil.warning(this, msg, duration)
        2 -> ToastUtil.error(this, msg, duration)
        3 -> ToastUtil.success(this, msg, duration)
    }
}


/**
 * 吐司
 */
fun Fragment.toast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * 根据手机的分辨率从 dp转成为px(像素)
 */
fun Activity.dpToPx(value: Float): Int = UiUtils.dip2px(this, value)

/**
 * The service is cast without a check, so a wrong return type would throw ClassCastException.
 */
val Context.notificationManager: NotificationManager get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val Context.windowManager: WindowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Calls compile but produce no output.
 */
fun Any.logD(msg: String?) {
    // 不输出日志
}
