/*
 * PaySuccessCallback bound to a PayChannelWebActivity; construction and onComplete each hand their
 * arguments and a fixed number to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.example.elecpaysdk.PaySuccessCallback;

public class PaySuccessCallbackImpl implements PaySuccessCallback {

    public PayChannelWebActivity activity;

    public PaySuccessCallbackImpl(PayChannelWebActivity activity) {
        JniLib1630566668.cV(this, activity, 282);
    }

    @Override
    public void onComplete(String result) {
        JniLib1630566668.cV(this, result, 281);
    }
}
