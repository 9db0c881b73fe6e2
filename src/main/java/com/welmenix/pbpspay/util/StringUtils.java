/*
 * Treats null and zero length as empty; whitespace-only strings count as non-empty.
 */
package com.welmenix.pbpspay.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
