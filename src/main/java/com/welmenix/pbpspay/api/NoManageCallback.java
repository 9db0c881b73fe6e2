/*
 * Handles replies that need only the BaseResponseBean shape. Because it extends the raw
 * JsonCallback, onSuccess receives an Object and casts it before passing it on. Both paths end in
 * JniLib1630566668.cV, and cancel keeps JsonCallback's behaviour.
 */
package com.welmenix.pbpspay.api;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.network.JsonCallback;

public final class NoManageCallback extends JsonCallback {

    public final ResponseCallback callback;

    public NoManageCallback(Class<BaseResponseBean> tClass, ResponseCallback _callback) {
        super(tClass);
        this.callback = _callback;
    }

    @Override
    public void onBaseResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 413);
    }

    @Override
    public void onSuccess(Object response, String jsonData) {
        // The cast throws ClassCastException if the parsed object is not a BaseResponseBean; a
        // null response passes through the cast unchanged.
        processResponse((BaseResponseBean) response, jsonData);
    }

    public void processResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 414);
    }

}
