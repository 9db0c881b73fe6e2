/*
 * Receives replies parsed as GetTokenRes and keeps the caller's ResponseCallback in a field.
 * Cancel, success and base-response events each pass this instance and their arguments to
 * JniLib1630566668.cV under their own index.
 */
package com.welmenix.pbpspay.api;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.GetTokenRes;
import com.welmenix.pbpspay.network.JsonCallback;

public final class GetSdkTokenCallback extends JsonCallback<GetTokenRes> {

    /**
     * Set once in the constructor. It is public, so code holding this object can read it.
     */
    public final ResponseCallback callback;

    public GetSdkTokenCallback(Class<GetTokenRes> tClass, ResponseCallback _callback) {
        super(tClass);
        this.callback = _callback;
    }

    @Override
    public void cancel() {
        JniLib1630566668.cV(this, 418);
    }

    @Override
    public void onSuccess(GetTokenRes response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 420);
    }

    @Override
    public void onBaseResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 419);
    }

}
