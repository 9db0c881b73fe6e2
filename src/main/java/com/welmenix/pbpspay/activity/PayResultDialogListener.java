/*
 * Dialog button listener that keeps a PartyHomeWebActivity.PayHandler and a PayResult, both given
 * at construction. Android calls onClick with the dialog and the pressed button's index.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.PayResult;

public class PayResultDialogListener implements DialogInterface.OnClickListener {
    public PartyHomeWebActivity.PayHandler handler;
    public PayResult result;

    public PayResultDialogListener(PartyHomeWebActivity.PayHandler handler, PayResult result) {
        JniLib1630566668.cV(this, handler, result, 214);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 213);
    }
}
