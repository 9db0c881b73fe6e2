/*
 * Abstract network-request callback typed by the parsed result JSON_TYPE. Subclasses must
 * implement onSuccess and may override the empty onFailure and onResponse hooks. Construction,
 * startRequest and cancelRequest go to JniLib1630566668.cV under indexes 5, 3 and 4.
 */
package com.welmenix.pbpspay;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.bean.BaseResponseBean;

/**
 * 网络请求的回调类，处理不同请求结果，自定义JSON_TYPE，通用
 */

public abstract class ResponseCallback<JSON_TYPE> {

    public ResponseCallback() {
        JniLib1630566668.cV(this, 5);
    }

    public void startRequest() {
        JniLib1630566668.cV(this, 3);
    }

    public abstract void onSuccess(JSON_TYPE t);

    public void onFailure(String message) {

    }

    /**
     * 收到响应做操作
     */
    public void onResponse(BaseResponseBean base) {
    }

    public void cancelRequest() {
        JniLib1630566668.cV(this, 4);
    }

}
