/*
 * Dialog button listener for permission settings, built from a PartyHomeWebActivity and a string
 * value. Android calls onClick with the dialog and the button's index.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public PartyHomeWebActivity activity;
    public String value;


    public PermissionSettingsListener(PartyHomeWebActivity activity, String value) {
        JniLib1630566668.cV(this, activity, value, 190);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 189);
    }
}
