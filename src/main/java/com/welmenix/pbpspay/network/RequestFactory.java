/*
 * Two static steps for sendRequest. newRequestBuilder makes a builder from the context and HHmmss
 * timestamp, and buildRequest finishes it with tag, URL and body; both delegate to
 * JniLib1630566668.cL.
 */
package com.welmenix.pbpspay.network;

import android.content.Context;

import com.bangcle.andJni.JniLib1630566668;

import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestFactory {
    public static Request.Builder newRequestBuilder(Context context, String timestamp) {
        return (Request.Builder) JniLib1630566668.cL(context, timestamp, 330);
    }

    public static Request buildRequest(Context context, Object tag, String url, RequestBody body, Request.Builder builder) {
        return (Request) JniLib1630566668.cL(context, tag, url, body, builder, 331);
    }
}
