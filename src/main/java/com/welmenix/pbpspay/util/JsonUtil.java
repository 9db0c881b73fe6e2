/*
 * Converts between JSON text and objects through one Gson instance that both methods share.
 */
package com.welmenix.pbpspay.util;

import com.google.gson.Gson;

/**
 * JSON与对象互转
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static copy serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
