/*
 * Receives payment-result query replies typed as QueryPayResultResBean and holds the caller's
 * ResponseCallback. Success and base-response events go to JniLib1630566668.cV with indices 425
 * and 424.
 */
package com.welmenix.pbpspay.api;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.ResponseCallback;
import com.welmenix.pbpspay.bean.BaseResponseBean;
import com.welmenix.pbpspay.bean.QueryPayResultResBean;
import com.welmenix.pbpspay.network.JsonCallback;

public final class QueryPayResultCallback extends JsonCallback<QueryPayResultResBean> {

    public final ResponseCallback callback;

    public QueryPayResultCallback(Class<QueryPayResultResBean> tClass, ResponseCallback _callback) {
        super(tClass);
        this.callback = _callback;
    }

    /**
     * Unlike the other callbacks in this package, cancellation happens in Java by asking the
     * wrapped ResponseCallback to cancel its request. A null callback makes this throw
     * NullPointerException.
     */
    @Override
    public void cancel() {
        callback.cancelRequest();
    }

    @Override
    public void onSuccess(QueryPayResultResBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 425);
    }

    @Override
    public void onBaseResponse(BaseResponseBean response, String jsonData) {
        JniLib1630566668.cV(this, response, jsonData, 424);
    }

}
