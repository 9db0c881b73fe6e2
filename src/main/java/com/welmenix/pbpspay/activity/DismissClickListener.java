/*
 * Dialog click listener for an activity whose constructor and onClick pass this, their arguments
 * and a fixed integer to native cV; no field is assigned in Java.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public CustomHomeWebActivity activity;

    public DismissClickListener(CustomHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 27);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 26);
    }
}
