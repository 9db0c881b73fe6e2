/*
 * Dialog click listener tied to a PayChannelWebActivity; its constructor and onClick each pass
 * their arguments, with a fixed number, to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class PayCancelClickListener implements DialogInterface.OnClickListener {

    public PayChannelWebActivity activity;

    public PayCancelClickListener(PayChannelWebActivity activity) {
        JniLib1630566668.cV(this, activity, 276);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 275);
    }
}
