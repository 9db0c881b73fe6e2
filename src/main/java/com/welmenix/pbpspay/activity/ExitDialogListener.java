/*
 * Listener for an exit dialog's buttons, bound to a PartyHomeWebActivity. Android calls onClick
 * with the dialog and the pressed button's index.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public PartyHomeWebActivity activity;

    public ExitDialogListener(PartyHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 192);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 191);
    }
}
