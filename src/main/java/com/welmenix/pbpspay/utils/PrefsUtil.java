/*
 * Reads a string from the named private preferences file, returning null when the key is absent.
 */
package com.welmenix.pbpspay.utils;

import android.content.Context;

/**
 * SharedPreferences读取: 文件名, 键; 与util.PrefsUtil写入的是同一份
 */
public class PrefsUtil {

    public static String getString(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }
}
