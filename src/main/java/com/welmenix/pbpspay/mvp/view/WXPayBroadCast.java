/*
 * Broadcast receiver that holds a WxPayCallback supplied at construction. Its receive handling is
 * passed to a native library call, together with this receiver, the context and the intent, under
 * a fixed index.
 */
package com.welmenix.pbpspay.mvp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bangcle.andJni.JniLib1630566668;

public class WXPayBroadCast extends BroadcastReceiver {


    /**
     * Public and not final, so the callback can be replaced after construction.
     */
    public WxPayCallback payCallback;

    public WXPayBroadCast(WxPayCallback payCallback) {
        this.payCallback = payCallback;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        JniLib1630566668.cV(this, context, intent, 482);
    }


}
