/*
 * Dialog click listener carrying an activity and a string value; construction and clicks are both
 * forwarded, each with its own fixed integer, to the native method cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CustomHomeWebActivity activity;
    public String value;

    public CancelClickListener(CustomHomeWebActivity activity, String value) {
        JniLib1630566668.cV(this, activity, value, 37);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 36);
    }
}
