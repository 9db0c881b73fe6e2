/*
 * Writes strings to and reads booleans from private SharedPreferences files chosen by name; put
 * uses apply, which updates memory at once and writes to disk in the background.
 */
package com.welmenix.pbpspay.util;

import android.content.Context;

/**
 * SharedPreferences读写: 文件名, 键, 值
 */
public class PrefsUtil {

    public static void put(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A key that put stored as a string makes getBoolean throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
