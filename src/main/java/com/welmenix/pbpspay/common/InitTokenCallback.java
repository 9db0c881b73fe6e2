/*
 * Response callback for a token request made during initialization; it stores the
 * ThirdInfoCriteria and Context given at construction and passes itself, with either the
 * GetTokenRes or the error message, to JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.common;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.GetTokenRes;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;

/**
 * 获取token的回调
 */

public final class InitTokenCallback extends ResponseCallback<GetTokenRes> {
    /**
     * Both fields are final and set only in the constructor, so they keep the caller's values for
     * the callback's whole life.
     */
    public final ThirdInfoCriteria criteria;
    public final Context context;

    public InitTokenCallback(ThirdInfoCriteria criteria, Context context) {
        this.criteria = criteria;
        this.context = context;
    }

    @Override
    public void onSuccess(final GetTokenRes getTokenRes) {
        JniLib1630566668.cV(this, getTokenRes, 388);
    }

    @Override
    public void onFailure(String errMsg) {
        JniLib1630566668.cV(this, errMsg, 389);
    }
}
