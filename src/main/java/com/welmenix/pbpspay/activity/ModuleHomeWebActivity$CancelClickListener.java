/*
 * Dialog click listener that keeps a reference to the activity. Its constructor and onClick only
 * hand their arguments, each with its own fixed number, to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class ModuleHomeWebActivity$CancelClickListener implements DialogInterface.OnClickListener {
    public ModuleHomeWebActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 101);
    }

    public ModuleHomeWebActivity$CancelClickListener(ModuleHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 102);
    }
}
