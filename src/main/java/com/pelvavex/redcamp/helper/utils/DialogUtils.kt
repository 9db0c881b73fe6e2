/*
 * Holds at most one ProgressDialog at a time. Each show first dismisses the previous one, and
 * dismiss clears the reference so a second dismiss does nothing.
 */
package com.pelvavex.redcamp.helper.utils

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

/** The one loading dialog the app shows while it waits for the backend. */
object DialogUtils {
    private var loadingDialog: Dialog? = null

    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(
        context: Context,
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = false,
        tips: String = "加载中"
    ) {
        // Without this, a second show would leave the first dialog on screen with no reference
        // left to dismiss it.
        dismissLoadingDialog()
        @Suppress("DEPRECATION")
        loadingDialog = ProgressDialog(context).apply {
            setMessage(tips)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            show()
        }
    }

    @JvmStatic
    fun showLoadingDialog(context: Context, msg: String) = showLoadingDialog(context, false, false, msg)

    @JvmStatic
    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    @JvmStatic
    fun dismisDialog() = dismissLoadingDialog()
}
