/*
 * Dialog click handler whose constructor and onClick both forward to JniLib1630566668.cV, along
 * with the owning HttpClient and context or the dialog and button index.
 */
package com.welmenix.pbpspay.network;

import android.content.Context;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

// 网络对话框点击监听
public class DialogClickListener
        implements DialogInterface.OnClickListener {
    public Context context;

    public DialogClickListener(HttpClient httpClient, Context context) {
         JniLib1630566668.cV(this, httpClient, context, 336);
    }

    // 按钮点击方法会回调此方法
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is the button index DialogInterface reports, such as BUTTON_POSITIVE, or a list
        // position.
        JniLib1630566668.cV(this, dialog, which, 335);
    }

}
