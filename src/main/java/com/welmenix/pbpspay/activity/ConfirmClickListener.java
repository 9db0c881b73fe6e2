/*
 * Dialog click listener carrying an activity and a string; its constructor and onClick hand their
 * arguments to native cV, each with a distinct fixed integer.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public CustomHomeWebActivity activity;
    public String value;

    public ConfirmClickListener(CustomHomeWebActivity activity, String value) {
        JniLib1630566668.cV(this, activity, value, 35);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 34);
    }
}
