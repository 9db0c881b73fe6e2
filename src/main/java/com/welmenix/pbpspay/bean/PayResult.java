/*
 * Copies three values out of a raw result map into resultStatus, result and memo, and renders them
 * as one string.
 */
package com.welmenix.pbpspay.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * @描述:支付宝支付回调返回值
 */

public class PayResult extends BaseBean{

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Walks every key and copies only the three known names, dropping any others. For example,
        // the map {result=a, memo=b, extra=c} sets result to a and memo to b, and resultStatus
        // stays null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }
    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Unset fields print as null, for example resultStatus={null};memo={b};result={a}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
