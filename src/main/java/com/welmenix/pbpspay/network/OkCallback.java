/*
 * OkHttp callback that carries the HttpClient, the main-thread ResultHandler and a foreground
 * flag. OkHttp invokes both methods on a dispatcher thread, and each forwards to
 * JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.network;

import com.bangcle.andJni.JniLib1630566668;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkCallback implements Callback {

    public HttpClient httpClient;
    public HttpClient.ResultHandler listener;
    public boolean foreground;

    public OkCallback(HttpClient httpClient, HttpClient.ResultHandler listener, boolean foreground) {
         JniLib1630566668.cV(this, httpClient, listener, foreground, 339);
    }

    @Override
    public void onFailure(Call call, IOException e) {
         JniLib1630566668.cV(this, call, e, 337);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // OkHttp calls this for every HTTP status, 4xx and 5xx included; onFailure covers only
        // cancellation, I/O errors and timeouts.
        JniLib1630566668.cV(this, call, response, 338);
    }

}
