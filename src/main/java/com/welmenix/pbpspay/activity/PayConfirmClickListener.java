/*
 * Dialog click listener holding a PayChannelWebActivity and a text string; its constructor and
 * onClick both forward their arguments, each with its own fixed number, to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class PayConfirmClickListener implements DialogInterface.OnClickListener {
    public String text;
    public PayChannelWebActivity activity;

    public PayConfirmClickListener(PayChannelWebActivity activity, String str) {
        JniLib1630566668.cV(this, activity, str, 280);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 279);
    }
}
