/*
 * Derives event names by adding a suffix to a base key: "save" becomes "save_c" for clicks and
 * "save_lc" for long clicks. A null key becomes "null_c" through String.valueOf.
 */
package com.dratania.ofa.ui.countly;

public class CountlyHelper {

    public static String generateClickCountKey(final String countKey){
        return new StringBuilder(String.valueOf(countKey)).append("_c").toString();
    }
    public static String generateLongClickCountKey(final String countKey){
        return new StringBuilder(String.valueOf(countKey)).append("_lc").toString();
    }
}
