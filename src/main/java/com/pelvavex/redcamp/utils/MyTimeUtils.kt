/*
 * Converts between millisecond timestamps and date strings with SimpleDateFormat in the default
 * time zone and locale. The shared formatters sdf1 and sdf2 are reused across calls. Today's
 * midnight is found by formatting the current time with a day-only pattern and parsing it back.
 */
package com.pelvavex.redcamp.utils

import android.text.TextUtils
import android.util.Log
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间工具类
 */

object MyTimeUtils {

    val sdf1 = SimpleDateFormat("yyyy-MM-dd")
    val sdf2 = SimpleDateFormat("yyyy.MM.dd")

    /**
     * ONE_DAY is 86,400,000 ms, and the Long factor at the end makes the product a Long.
     */
    const val ONE_DAY = 24 * 60 * 60 * 1000L
    const val ONE_HOUR = 60 * 60 * 1000L
    const val ONE_MINUTE = 60 * 1000L

    const val format_1 = "yyyy-MM-dd"

    const val format_2 = "yyyy-MM-dd HH:mm:ss"

    /***
     * 时间戳转为指定格式的String
     * @param time 时间戳
     * @param simpleDateFormat SimpleDateFormat对象
     * @return 日期字符串
     */
    private fun formatDate(time: Long, simpleDateFormat: SimpleDateFormat = sdf1): String {
        return simpleDateFormat.format(Date(time))
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date_str 字符串日期
     * @param simpleDateFormat SimpleDateFormat对象
     * @return 时间戳
     */
    private fun strToDate(date_str: String, simpleDateFormat: SimpleDateFormat): Long {
        // Parsing starts at index 0 and reads only as much of the string as the pattern matches.
        val date = simpleDateFormat.parse(date_str, ParsePosition(0))
        return date.time
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date 字符串日期
     * @param format   如：yyyy-MM-dd HH:mm:ss
     * @return 时间戳
     */
    fun convert2long(date: String, format: String): Long {
        // The result stays 0 when date is empty or cannot be parsed, so callers get 0 instead of
        // an exception.
        var date_Long = 0L
        try {
            if (!TextUtils.isEmpty(date)) {
                // An empty format falls back to the pattern format_2.
                val format_temp = if (TextUtils.isEmpty(format)) format_2 else format
                val sdf = SimpleDateFormat(format_temp)
                val d = sdf.parse(date)
                date_Long = d.time
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date_Long
    }

    /**
     * 获取当天零点时间戳
     */
    val currentDayZeroTime: Long
        get() {
        val time = System.currentTimeMillis()

        // Formatting with the dotted day pattern drops the time of day, so parsing the text back
        // gives 00:00 of the current day. The value is worked out again on every read.
        val zeroTime = strToDate(formatDate(time, sdf2), sdf2)

        return zeroTime
    }

    fun getTimeMills(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long {
        Log.e(
            "getTimeMills ",
            "year=$year，month=$month，day=$day，hour=$hour，minute=$minute，second=$second"
        )
        val calendar = Calendar.getInstance()
        // month comes in 1-based while Calendar months start at 0. set() leaves the millisecond
        // field from getInstance as it is.
        calendar.set(year, month - 1, day, hour, minute, second)


        return calendar.timeInMillis
    }

}
