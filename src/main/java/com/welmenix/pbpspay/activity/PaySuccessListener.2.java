package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.example.elecpaysdk.PaySuccessCallback;

public class PaySuccessListener implements PaySuccessCallback {
    public PartyHomeWebActivity activity;

    public PaySuccessListener(PartyHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 196);
    }

    @Override
    public void onComplete(String res) {
        JniLib1630566668.cV(this, res, 195);
    }
}
