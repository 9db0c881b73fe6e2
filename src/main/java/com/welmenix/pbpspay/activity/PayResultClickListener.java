/*
 * Dialog click listener bound to the activity's handler and a PayResult; the Java code assigns no
 * field, so setting them and the click's effect rest with the native cV calls.
 */
package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.PayResult;

public class PayResultClickListener implements DialogInterface.OnClickListener {
    public CustomHomeWebActivity.ActivityHandler activityHandler;
    public PayResult result;

    public PayResultClickListener(CustomHomeWebActivity.ActivityHandler activityHandler, PayResult result) {
        JniLib1630566668.cV(this, activityHandler, result, 62);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 61);
    }

}
