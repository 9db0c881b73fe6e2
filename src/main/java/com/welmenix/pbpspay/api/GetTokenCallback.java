/*
 * Has the same shape as GetSdkTokenCallback and is also typed on GetTokenRes. Its three events use
 * indices 415 to 417 rather than 418 to 420, so the two differ only by class and index.
 */
package com.welmenix.pbpspay.api;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.GetTokenRes;
import com.welmenix.pbpspay.network.JsonCallback;

public final class GetTokenCallback extends JsonCallback<GetTokenRes> {

    /**
     * Assigned once from the constructor argument; nothing here checks it for null.
     */
    public final ResponseCallback callback;

    public GetTokenCallback(Class<GetTokenRes> tClass, ResponseCallback _callback) {
        super(tClass);
        this.callback = _callback;
    }

    @Override
    public void cancel() {
        JniLib1630566668.cV(this, 415);
    }

    @Override
    public void onSuccess(GetTokenRes response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 417);
    }

    @Override
    public void onBaseResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 416);
    }

}
