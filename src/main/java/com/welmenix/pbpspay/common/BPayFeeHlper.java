/*
 * Static entry points for fee payment, each forwarding its arguments plus a fixed integer to
 * JniLib1630566668.cV, with one shared static listener slot.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;

public class BPayFeeHlper {
    /**
     * Static, so a single IBPayResListener is shared by all callers and instances of this class.
     */
    public static IBPayResListener payResListener;

    public BPayFeeHlper() {
        JniLib1630566668.cV(this, 381);
    }

    public static void getToPayFee(Context context, String token, IBPayResListener res) {
        JniLib1630566668.cV(context, token, res, 382);
    }

    public static void getTokenToPay(Context context, final String info) {
        JniLib1630566668.cV(context, info, 383);
    }
}
