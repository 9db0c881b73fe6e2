/*
 * Dialog click listener holding only an activity; the Java bodies do no work themselves, as the
 * constructor and onClick forward everything to native cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public CustomHomeWebActivity activity;

    public DialogClickListener(CustomHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 39);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 38);
    }
}
