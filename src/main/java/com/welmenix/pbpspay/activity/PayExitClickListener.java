/*
 * Dialog click listener bound to a PayChannelWebActivity; the constructor and onClick each forward
 * their arguments and a fixed number to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class PayExitClickListener implements DialogInterface.OnClickListener {

    public PayChannelWebActivity activity;

    public PayExitClickListener(PayChannelWebActivity activity) {
        JniLib1630566668.cV(this, activity, 284);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 283);
    }
}
