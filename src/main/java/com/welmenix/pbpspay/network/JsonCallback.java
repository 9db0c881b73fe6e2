/*
 * Base callback that maps response text to a typed result: a subclass passes the target class and
 * implements onBaseResponse and the typed onSuccess. The constructor, the String onSuccess and
 * onFailure, and the parsing helpers forward to JniLib1630566668. cancel unregisters this callback
 * from the shared HttpClient.
 */
package com.welmenix.pbpspay.network;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.BaseResponseBean;

public abstract class JsonCallback<JSON_TYPE> implements HttpCallback {
    public Class<JSON_TYPE> responseClass;

    public JsonCallback(Class<JSON_TYPE> responseClass) {
        JniLib1630566668.cV(this, responseClass, 363);
    }

    @Override
    public void cancel() {
         // Goes through getInstance, so it affects only the shared client, not any separately
         // constructed HttpClient.
         HttpClient.getInstance().removeListener(this);
    }

    @Override
    public void onSuccess(String text) {
        JniLib1630566668.cV(this, text, 358);
    }

    @Override
    public void onFailure(String msg) {
        JniLib1630566668.cV(this, msg, 359);
    }

    public String extractJson(String text) {
        return (String)JniLib1630566668.cL(this, text, 360);
    }

    public BaseResponseBean parseBaseResponse(String json) {
        return (BaseResponseBean)JniLib1630566668.cL(this, json, 361);
    }

    public JSON_TYPE parseData(String json) {
        // The cast is unchecked because of erasure; a wrong object type only throws
        // ClassCastException where the caller uses the value.
        return (JSON_TYPE)JniLib1630566668.cL(this, json, 362);
    }

    public abstract void onBaseResponse(BaseResponseBean response, String json);

    /**
     * Differs from onSuccess(String) by arity, so the two overloads never clash after erasure.
     */
    public abstract void onSuccess(JSON_TYPE data, String json);
}
