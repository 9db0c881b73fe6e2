/*
 * Callback given to the elecpaysdk payment flow through PaySuccessCallback. Both onComplete and
 * the constructor just pass their arguments and a fixed number to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.example.elecpaysdk.PaySuccessCallback;

public class ModuleHomeWebActivity$PaySuccessListener implements PaySuccessCallback {
    public ModuleHomeWebActivity activity;

    public ModuleHomeWebActivity$PaySuccessListener(ModuleHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 118);
    }

    @Override
    public void onComplete(String payResult) {
        JniLib1630566668.cV(this, payResult, 117);
    }
}
