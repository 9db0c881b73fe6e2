/*
 * Response callback for a fee token request that keeps the Context and info string given at
 * construction and passes itself, with the GetTokenRes or the error message, to
 * JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.GetTokenRes;

/**
 * 缴费获取token的回调
 */

public final class FeeTokenCallback extends ResponseCallback<GetTokenRes> {
    public final Context context;
    public final String info;

    public FeeTokenCallback(Context context, String info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void onSuccess(final GetTokenRes getTokenRes) {
        JniLib1630566668.cV(this, getTokenRes, 379);
    }

    @Override
    public void onFailure(String errMsg) {
        JniLib1630566668.cV(this, errMsg, 380);
    }
}
