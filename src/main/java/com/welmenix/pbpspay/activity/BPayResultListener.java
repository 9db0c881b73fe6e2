/*
 * Implements IBPayResListener for a JsBridge; the constructor and checkBPay both hand this, their
 * argument and a fixed integer to the native method cV.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.common.IBPayResListener;

public class BPayResultListener implements IBPayResListener {
    public CustomHomeWebActivity.JsBridge jsBridge;

    public BPayResultListener(CustomHomeWebActivity.JsBridge jsBridge) {
        JniLib1630566668.cV(this, jsBridge, 50);
    }

    @Override
    public void checkBPay(int payType) {
        JniLib1630566668.cV(this, payType, 49);
    }
}
