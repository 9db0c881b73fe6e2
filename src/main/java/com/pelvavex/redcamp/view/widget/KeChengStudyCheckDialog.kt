/*
 * Shows a dialog with a numeric verification image and checks the typed answer against an expected
 * one. The caller passes the image and answer through setCheckCodeAndAnswer; since the views come
 * from the layout set in onCreate, the image only appears if this runs after the dialog is
 * created. Submit compares the input with the stored answer and posts a KcCheckCodeEvent on
 * EventBus when they match, and the replace link posts a different event so a listener can supply
 * a new code. onCreate sizes the image by orientation and show() sizes the window.
 */
package com.pelvavex.redcamp.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.event.KcCheckCodeEvent
import com.pelvavex.redcamp.helper.utils.UiUtils

import kotlinx.android.synthetic.main.dialog_kc_study_check_layout.*

import org.greenrobot.eventbus.EventBus

/**
 * 学习验证码 弹窗
 */
class KeChengStudyCheckDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * 答案
     */
    private var mAnswer: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_kc_study_check_layout)
        setCanceledOnTouchOutside(false)

        d_kc_check_input_et?.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        d_kc_check_input_et?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        val screenWidth = UiUtils.getScreenWidth(context)
        val screenHeight = UiUtils.getScreenHeight(context)

        if (screenWidth > screenHeight) {//横屏
            val ivParams = d_kc_check_iv.layoutParams as ConstraintLayout.LayoutParams
            ivParams.width = UiUtils.dip2px(context, 120f)
            ivParams.height = UiUtils.dip2px(context, 40f)
            d_kc_check_iv?.layoutParams = ivParams
        } else {
            // measure(0, 0) uses UNSPECIFIED specs, giving the text's natural width before layout
            // has run.
            d_kc_check_tv.measure(0, 0)
            val tvWidth = d_kc_check_tv.measuredWidth
            d_kc_check_replace_tv.measure(0, 0)
            val replaceTvWidth = d_kc_check_replace_tv.measuredWidth
            // Takes off the 40dp side padding that show() puts on the window in portrait, plus
            // 20dp per side; on a 1080px screen at density 3 this gives 1080 - 240 - 120 = 720px.
            val dialogWidth = screenWidth - UiUtils.dip2px(context, 40f) * 2 - UiUtils.dip2px(context, 20f) * 2
            var ivWidth = dialogWidth - tvWidth - replaceTvWidth
            val ivParams = d_kc_check_iv.layoutParams as ConstraintLayout.LayoutParams
            // Capped at 120dp, and the height below is a third of the width, so portrait keeps the
            // same 3:1 shape as the fixed 120x40dp used in landscape.
            if (ivWidth >= UiUtils.dip2px(context, 120f)) {
                ivWidth = UiUtils.dip2px(context, 120f)
            }
            ivParams.width = ivWidth
            ivParams.height = ivWidth / 3
            d_kc_check_iv?.layoutParams = ivParams
        }

        //提交
        d_kc_check_submit?.setOnClickListener {
            var answer = d_kc_check_input_et?.text?.toString()
            if (!answer.isNullOrEmpty()) {
                // Exact string match with the stored answer; empty input never gets here because
                // it is caught by the toast branch.
                if (TextUtils.equals(mAnswer, answer)) {
                    //答对
                    EventBus.getDefault().post(KcCheckCodeEvent("PassKcCheckCode"))
                    this.dismiss()
                } else {
                    d_kc_check_error_tip?.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show()
            }
        }

        //更换
        d_kc_check_replace_tv?.setOnClickListener {
            //重置验证码
            EventBus.getDefault().post(KcCheckCodeEvent("ReplaceKcCheckCode"))
        }

    }

    /**
     * 显示验证码
     */
    public fun setCheckCodeAndAnswer(checkCode: String, answer: String) {
        mAnswer = answer
        //显示验证码图片
        try{
            // Uses the text after the first comma, such as the payload of a data URI; input
            // without a comma throws and falls into the catch, which closes the dialog.
            var bytes = Base64.decode(checkCode.split(",")[1], 0)
            // decodeByteArray returns null rather than throwing for bytes it can't decode, which
            // leaves the image view blank.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            d_kc_check_iv?.setImageBitmap(bitmap)
        }catch(e:Exception){
            Toast.makeText(context, "验证码加载异常", Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        params?.gravity = Gravity.CENTER_HORIZONTAL

        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        var padding = UiUtils.dip2px(context, 40f)
        val screenWidth = UiUtils.getScreenWidth(context)
        val screenHeight = UiUtils.getScreenHeight(context)
        // Landscape gets wider side padding, 120dp instead of 40dp.
        if (screenWidth > screenHeight) {//横屏
            padding = UiUtils.dip2px(context, 120f)
        }
        // Padding on the decor view narrows the MATCH_PARENT window to the screen width minus the
        // padding on both sides.
        window?.decorView?.setPadding(padding, 0, padding, 0)
        window?.setAttributes(params)
    }

    /**
     * Consuming every key-up, Back included, keeps those events away from Dialog's default
     * handling, so Back does not close the dialog.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        //拦截所有按键抬起事件
        return true
    }
}
