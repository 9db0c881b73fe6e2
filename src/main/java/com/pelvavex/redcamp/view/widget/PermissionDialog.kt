/*
 * Shows a consent dialog whose text links to a user agreement and a privacy policy, and which the
 * user must accept or leave. The constructor inflates the layout, sizes the window, wires both
 * buttons and builds the clickable text, so only show() is needed afterwards. Accepting dismisses
 * the dialog and then calls PermissionDismissListener. Refusing shows a toast and finishes the
 * host activity.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.intentToMySimpleWebUrl
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.UiUtils

class PermissionDialog(val activity: Activity, val listener: PermissionDismissListener) :
    Dialog(activity, R.style.CustomDialog) {

    private var dataBindingView: ViewDataBinding? = null

    init {
        dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_permission, null, false)
        setContentView(dataBindingView!!.root)

        // Width is the screen width less 50dp. Height multiplies before dividing to give three
        // quarters of the screen height, so a 2400 px tall screen gives 1800 px.
        window!!.attributes.width = UiUtils.getScreenWidth(activity) - UiUtils.dip2px(activity, 50f)
        window!!.attributes.height = UiUtils.getScreenHeight(activity) * 3 / 4
        window!!.setGravity(Gravity.CENTER)
        // With both cancel paths off, back presses and outside taps do nothing, so the two buttons
        // are the only ways to leave the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<Button>(R.id.refuseBTN)!!.setOnClickListener {
            activity.toast("请先同意协议内容")
            activity.finish()
        }

        // The dialog is dismissed before the listener is told, and only this accept path ever
        // calls the listener.
        findViewById<Button>(R.id.okBTN)!!.setOnClickListener {
            dismiss()
            listener.dismiss()
        }

        // The span offsets below depend on this text: the agreement title must hold the first 《
        // and the privacy title the last, each six characters including brackets. No line has a |
        // margin, so trimMargin only drops the trailing blank line of spaces.
        val contentStr = ("    亲爱的用户，感谢您信任并使用${activity.getString(R.string.app_name)}，我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。\n" +
                "    本政策将帮助您了解以下内容：\n" +
                "    一、个人信息定义及范围\n" +
                "    二、我们如何收集和使用您的个人信息\n" +
                "    三、我们如何使用 Cookie 和同类技术\n" +
                "    四、我们如何共享、转让、公开披露您的个人信息\n" +
                "    五、我们如何保护您的个人信息\n" +
                "    六、您的权利\n" +
                "    七、我们如何处理您的个人信息\n" +
                "    八、本应用涉及的版权声明\n" +
                "    九、本隐私权政策如何更新\n" +
                "    十、与平台联系\n            ").trimMargin()
        val spanText = SpannableStringBuilder()
        spanText.append(contentStr)
        // 第一个《》为《用户协议》，连同书名号共 6 个字符
        val contentFirst = "《"
        val startFirst = contentStr.indexOf(contentFirst)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.intentToMySimpleWebUrl("https://privacy.example/privacyPolicy/", "用户协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = activity.color(R.color.color_theme)
                ds.isUnderlineText = true
            }
        }, startFirst, startFirst + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val contentSecond = "《"
        // lastIndexOf finds 《隐私政策》. Adding any 《 after it, or before 《用户协议》, would put a link on
        // the wrong characters.
        val startSecond = contentStr.lastIndexOf(contentSecond)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.intentToMySimpleWebUrl("https://privacy.example/privacyPolicy/", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = activity.color(R.color.color_theme)
                ds.isUnderlineText = true
            }
        }, startSecond, startSecond + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.contentTV)!!.text = spanText
        // LinkMovementMethod sends taps on the TextView to the ClickableSpan onClick handlers.
        // Without it the links are drawn but never respond.
        findViewById<TextView>(R.id.contentTV)!!.movementMethod = LinkMovementMethod.getInstance()
    }

    interface PermissionDismissListener {
        fun dismiss()
    }
}
