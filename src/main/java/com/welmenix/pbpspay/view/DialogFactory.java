/*
 * Creates the app's BocopDialog prompts, replacing each null or empty text with a string-resource
 * default. buildDialog makes a two-button dialog that cannot be cancelled and returns it unshown,
 * substituting DefaultCancelListener when no cancel listener is given. buildAlert makes a
 * one-button dialog, shows it at once and returns it.
 */
package com.welmenix.pbpspay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Pbps 弹窗的构建工具
 */
public class DialogFactory {

    /**
     * 构建 双按钮 的弹窗
     */
    public static Dialog buildDialog(Context context, String title, String message, String cancelText,
                                     String confirmText, DialogInterface.OnClickListener cancelListener,
                                     DialogInterface.OnClickListener confirmListener) {
        // TextUtils.isEmpty is true for both null and an empty string, so either gets the default
        // resource text.
        title = TextUtils.isEmpty(title) ? context.getString(R.string.prompt_only) : title;
        message = TextUtils.isEmpty(message) ? context.getString(R.string.want_do_something) : message;
        cancelText = TextUtils.isEmpty(cancelText) ? context.getString(R.string.cancel) : cancelText;
        confirmText = TextUtils.isEmpty(confirmText) ? context.getString(R.string.confirm_no_space) : confirmText;
        // Only the cancel listener gets a default; confirmListener is passed on even when null.
        cancelListener = cancelListener == null ? new DefaultCancelListener() : cancelListener;
        BocopDialog dialog = new BocopDialog(context, false);
        dialog.setCancelButton(cancelListener, cancelText);
        dialog.setConfirmButton(confirmListener, confirmText);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The back key and outside taps do not cancel this dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 构建 单按钮 弹窗
     */
    public static BocopDialog buildAlert(Context context, String title, String message, String confirmText,
                                         DialogInterface.OnClickListener onConfirmListener) {
        title = TextUtils.isEmpty(title) ? context.getString(R.string.prompt_only) : title;
        message = TextUtils.isEmpty(message) ? context.getString(R.string.want_do_something) : message;
        confirmText = TextUtils.isEmpty(confirmText) ? context.getString(R.string.confirm_no_space) : confirmText;
        // Unlike buildDialog, setCancelable is not called here.
        BocopDialog dialog = new BocopDialog(context, title, message);
        dialog.setConfirmButton(onConfirmListener, confirmText);
        // Shown before returning, so the caller receives a dialog that is already visible.
        dialog.show();
        return dialog;
    }

    /**
     * 未传入取消监听时使用的默认监听
     */
    static class DefaultCancelListener implements DialogInterface.OnClickListener {
        public static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        /**
         * Setup runs in the native library with code 532.
         */
        DefaultCancelListener() {
            // 初始化由原生库完成
            JniLib1630566668.cV(this, 532);
        }

        public static void ajc$preClinit() {
            Factory factory = new Factory("SourceFile", DefaultCancelListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.welmenix.pbpspay.view.c$a", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is boxed with Conversions.intObject because join point arguments are objects;
            // onDialogClickAOP runs in finally, after the native handler even if it throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
            try {
                JniLib1630566668.cV(this, dialog, which, 531);
            } finally {
                ViewOnClickAspect.aspectOf().onDialogClickAOP(joinPoint);
            }
        }
    }
}
