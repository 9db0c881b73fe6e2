/*
 * Switches a QMUIEmptyView between a loading spinner, hidden, and an error message with a retry
 * button.
 */
package com.pelvavex.redcamp.view.widget

import android.view.View
import com.pelvavex.redcamp.helper.network.NetError
import com.qmuiteam.qmui.widget.QMUIEmptyView

class SwitchLayoutHelper(private val emptyView: QMUIEmptyView) {

    fun showLoading() {
        emptyView?.show(true)
    }

    fun hideLoading() {
        emptyView?.hide()
    }

    fun setRetryView(
        error: NetError,
        retryLoad: () -> Unit = {}
    ) {
        emptyView?.show(false, error.message, null, "点击重试", object : View.OnClickListener {
            override fun onClick(v: View) {
                // A retry tap returns to the spinner before running retryLoad, which does nothing
                // by default.
                emptyView?.show(true)
                retryLoad?.invoke()
            }
        })
    }
}
