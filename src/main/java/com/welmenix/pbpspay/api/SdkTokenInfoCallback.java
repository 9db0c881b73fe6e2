/*
 * Receives SDK token info replies parsed as SDKTokenInfoRes and keeps the ResponseCallback passed
 * at construction. Cancel, success and base-response each hand this object and their arguments to
 * JniLib1630566668.cV under indices 421, 423 and 422.
 */
package com.welmenix.pbpspay.api;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.SDKTokenInfoRes;
import com.welmenix.pbpspay.network.JsonCallback;

public final class SdkTokenInfoCallback extends JsonCallback<SDKTokenInfoRes>{

    /**
     * Assigned exactly once from the constructor argument, which may be null.
     */
    public final ResponseCallback callback;

    public SdkTokenInfoCallback(Class<SDKTokenInfoRes> tClass, ResponseCallback _callaback){
        super(tClass);
        callback = _callaback;
    }

    @Override
    public void cancel() {
        JniLib1630566668.cV(this, 421);
    }

    @Override
    public void onSuccess(SDKTokenInfoRes response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 423);
    }

    @Override
    public void onBaseResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 422);
    }
}
