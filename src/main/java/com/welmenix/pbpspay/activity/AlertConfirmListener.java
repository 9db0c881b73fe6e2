/*
 * Dialog button listener bound to a PartyHomeWebActivity. Android calls onClick with the dialog
 * and the index of the pressed button.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;

public class AlertConfirmListener implements DialogInterface.OnClickListener {
    public PartyHomeWebActivity activity;

    public AlertConfirmListener(PartyHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 180);
    }

    /**
     * which is the button index Android reports, such as DialogInterface.BUTTON_POSITIVE (-1) for
     * the confirm button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 179);
    }
}
