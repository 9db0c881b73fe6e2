/*
 * Shows a centered tip dialog with a message, a copy action supplied by the caller and a cancel
 * icon. The content view is only set in onCreate, so setMessageAndListener works only once the
 * dialog has been shown.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.utils.UiUtils

class StudyFileDownloadTipDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_study_file_down_tip_layout)
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.d_study_file_down_tip_cancel)?.setOnClickListener { dismiss() }
    }

    /**
     * Before the first show() there is no content view, so both lookups return null and the calls
     * do nothing. Leaving out showText clears the message.
     */
    fun setMessageAndListener(showText: String = "", listener: View.OnClickListener) {
        findViewById<TextView>(R.id.d_study_file_down_tip_content)?.text = showText
        findViewById<TextView>(R.id.d_study_file_down_tip_copy)?.setOnClickListener(listener)
    }

    override fun show() {
        super.show()
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER_HORIZONTAL
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // The 45dp padding on each side of the decor view insets the MATCH_PARENT width, leaving a
        // gap at both screen edges.
        val bigGap = UiUtils.dip2px(context, 45f);
        window?.decorView?.setPadding(bigGap, 0, bigGap, 0)
        window?.attributes = lp
    }
}
