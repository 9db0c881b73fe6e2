/*
 * JSON conversion through one shared Gson instance, which Gson allows to be used from several
 * threads.
 */
package com.pelvavex.live.im.util;

import com.google.gson.Gson;

/**
 * JSON 解析与生成
 */
public class ZGLParseUtils {
    public static final Gson sGson = new Gson();

    /**
     * 解析失败返回 null
     */
    public static <T> T parseObjectByGson(String json, Class<T> clazz) {
        try {
            // A null json gives null from Gson. A malformed one is logged only when ZGLLogUtils
            // logging is on, and also gives null.
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLParseUtils", "parse error " + e);
            return null;
        }
    }

    public static String parseToJson(Object object) {
        return sGson.toJson(object);
    }
}
