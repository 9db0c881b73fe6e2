/*
 * Makes plain requests send a JSON body instead of form encoding. A criteria object, if given, is
 * turned into JSON by Gson to form the base object, and each simple key/value parameter is then
 * merged on top. Requests with stream or file parameters keep the parent's handling.
 */
package com.dratania.ofa.http.asynchttpclient.expand;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.google.gson.Gson;

import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JsonRequestParams extends RequestParams {
    /**
     * Only the single-Object constructor sets this; its fields become the base JSON keys.
     */
    public Object criteria;

    public JsonRequestParams() {
        // The cast selects the Map overload rather than the Object or varargs ones.
        this((Map<String, String>) null);
    }

    public JsonRequestParams(Object criteria) {
        this.criteria = criteria;
    }

    public JsonRequestParams(final Map<String, String> source) {
        super(source);
    }

    public JsonRequestParams(Object... keysAndValues) {
        super(keysAndValues);
    }

    public JsonRequestParams(final String key, final String value) {
        super(key, value);
    }

    @Override
    public HttpEntity getEntity(ResponseHandlerInterface progressHandler) throws java.io.IOException {
        if (streamParams.isEmpty() && fileParams.isEmpty()) {
            return createFormEntity();
        } else {
            // 当有上传文件的时候仍然使用父类的实现
            return super.getEntity(progressHandler);
        }
    }

    private HttpEntity createFormEntity() {
        try {
            JSONObject jsonObject = null;
            if (criteria != null) {
                // If Gson output is not a JSON object, this throws and the method returns null.
                jsonObject = new JSONObject(new Gson().toJson(criteria));
            } else {
                jsonObject = new JSONObject();
            }
            StringEntity entity = null;
            // Parameters override criteria fields of the same name, e.g. criteria {"a":1} plus a=x
            // gives {"a":"x"}.
            for (BasicNameValuePair pair : getParamsList()) {
                String value = pair.getValue();
                if (value == null) {
                    // A null value becomes an empty string, so the key is still written.
                    value = "";
                }
                jsonObject.put(pair.getName(), value);
            }

            // With no criteria fields and no parameters, the method returns null.
            if (jsonObject.length() > 0) {
                entity = new StringEntity(jsonObject.toString(), "UTF-8");
                entity.setContentType("application/json");
            }
            return entity;
        } catch (Exception e) {
            return null;
        }
    }
}
