/*
 * PaySuccessCallback that forwards the redirect URL given to onComplete, with a fixed integer, to
 * native cV; the constructor passes the activity the same way.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.example.elecpaysdk.PaySuccessCallback;

public class PaySuccessListener implements PaySuccessCallback {
    public CustomHomeWebActivity activity;

    public PaySuccessListener(CustomHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 43);
    }

    @Override
    public void onComplete(String redirectUrl) {
        JniLib1630566668.cV(this, redirectUrl, 42);
    }
}
