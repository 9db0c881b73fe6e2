/*
 * Dialog click listener that pairs a permission name with the activity. The constructor and
 * onClick pass their arguments and a fixed number to JniLib1630566668.cV, so no permission logic
 * runs in Java here.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class ModuleHomeWebActivity$PermissionRequestListener implements DialogInterface.OnClickListener {
    public String permission;
    public ModuleHomeWebActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 111);
    }

    public ModuleHomeWebActivity$PermissionRequestListener(ModuleHomeWebActivity activity, String permission) {
        JniLib1630566668.cV(this, activity, permission, 112);
    }
}
