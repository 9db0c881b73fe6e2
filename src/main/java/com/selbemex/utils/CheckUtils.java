package com.selbemex.utils;

import com.selbemex.SELBEMEXPreferences;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Asks the conference server whether a conference can be joined, before the call is started.
 */
public class CheckUtils {
    public interface CheckConferenceListener {
        void onSuccess(String rep);

        void onFail(Exception exception);
    }

    /**
     * Posts the conference number to the server's checkJoin API (the server the setting
     * SELBEMEXPreferences.SERVER_SETTING names, when given; "https://" unless the address names its
     * scheme) and hands back the answer when its code is 200.
     */
    public static void checkConference(String conference, String server, CheckConferenceListener listener) {
        String setting = System.getProperty(SELBEMEXPreferences.SERVER_SETTING);
        // A non-empty setting always replaces the server the caller passes.
        if (setting != null && !setting.isEmpty()) server = setting;
        String base = server.startsWith("http://") || server.startsWith("https://") ? server : "https://" + server;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        String body;
        try {
            body = new JSONObject().put("joinAccount", conference).toString();
        } catch (Exception e) {
            // Here onFail runs on the caller's thread, before any request is made.
            listener.onFail(e);
            return;
        }
        OkHttpUtil.doPost(base + "/api/v3/meet/checkJoin.shtml", body, header, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is both parsed and handed on.
                String rep = response.body().string();
                try {
                    JSONObject object = new JSONObject(rep);
                    // optInt gives 0 when "code" is missing or not a number, so such an answer
                    // counts as a failure.
                    if (object.optInt("code") == 200) {
                        listener.onSuccess(rep);
                    } else {
                        // The failure message is the "results" field, or the whole body when that
                        // field is absent.
                        listener.onFail(new IOException(object.optString("results", rep)));
                    }
                } catch (Exception e) {
                    listener.onFail(e);
                }
            }
        });
    }
}
