/*
 * Formats the current time with a caller-supplied pattern.
 */
package com.dratania.ofa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 年月日时分秒, 不带分隔符, 如20240102153045
     */
    public static final String COMPLETE_FORMAT_FOUR = "yyyyMMddHHmmss";

    /**
     * A new formatter each call, so concurrent callers share no formatter state. With
     * COMPLETE_FORMAT_FOUR the result is 14 digits.
     */
    public static String getCurrentTimeInString(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
