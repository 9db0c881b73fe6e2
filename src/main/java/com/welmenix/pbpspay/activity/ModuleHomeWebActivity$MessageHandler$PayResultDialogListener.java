/*
 * Dialog click listener that carries a PayResult together with the MessageHandler it came from.
 * The constructor and onClick pass their arguments, with a fixed number each, to
 * JniLib1630566668.cV and do nothing else in Java.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.PayResult;

public class ModuleHomeWebActivity$MessageHandler$PayResultDialogListener implements DialogInterface.OnClickListener {
    public PayResult result;
    public ModuleHomeWebActivity.MessageHandler handler;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 135);
    }

    public ModuleHomeWebActivity$MessageHandler$PayResultDialogListener(ModuleHomeWebActivity.MessageHandler handler, PayResult result) {
        JniLib1630566668.cV(this, handler, result, 136);
    }
}
