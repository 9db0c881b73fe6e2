package com.welmenix.pbpspay.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.PayResult;

/**
 * Dialog button listener that holds a PayResult and the activity's PayHandler, so the result can
 * be routed through that handler.
 */
public class PayResultClickListener implements DialogInterface.OnClickListener {

    public PayResult result;
    public PayChannelWebActivity.PayHandler handler;

    public PayResultClickListener(PayChannelWebActivity.PayHandler payHandler, PayResult result) {
        JniLib1630566668.cV(this, payHandler, result, 293);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this, dialog, which, 292);
    }
}
