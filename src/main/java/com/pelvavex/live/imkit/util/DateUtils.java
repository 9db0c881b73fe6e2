/*
 * Turns epoch-millisecond timestamps into short Chinese labels for a message list and a chat view,
 * and decides when a chat should show a time header. Both formatters compare local day numbers
 * from localDay: the same day gives "HH:mm", the day before gives "昨天", and older days get a
 * weekday or a full date. isShowChatTime uses judgeDate's coarse today/yesterday/other buckets
 * plus a gap limit in seconds.
 */
package com.pelvavex.live.imkit.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 格式化消息列表日期显示
     */
    public static String formatData(long date) {
        // A value of 0 counts as having no time and yields an empty label.
        if (date == 0) {
            return "";
        }
        // 判断是否是同一天
        int dateDay = localDay(date);
        // Day numbers come from whole-day division of epoch milliseconds (86,400,000 per day)
        // shifted by the default zone's offset, so days split at local midnight.
        int nowDay = localDay(System.currentTimeMillis());
        if (dateDay == nowDay) {
            return fromatDate(date, "HH:mm");
        } else if (dateDay + 1 == nowDay) {
            return "昨天";
        } else if (dateDay + 6 >= nowDay) {
            // Taken when dateDay is 2 to 6 days before nowDay, or is any later day. For example,
            // with nowDay 19000, dateDay 18995 gives 19001 ≥ 19000 and shows a weekday, while
            // 18993 gives 18999 and falls through to yyyy/MM/dd.
            return getWeekOfDate(new Date(date));
        }
        return fromatDate(date, "yyyy/MM/dd");
    }

    /**
     * 格式化时间
     */
    public static String formatData(String date) {

        // Text is parsed in the default time zone, and text that doesn't match this pattern makes
        // the method return "".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date da = simpleDateFormat.parse(date);
            // This goes to formatTime, not the list formatter, so the result never has the weekday
            // form.
            return formatTime(da.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    @SuppressLint("StringFormatInvalid")
    public static String formatTime(long date){
        if (date == 0) {
            return "";
        }
        // 判断是否是同一天
        int dateDay = localDay(date);
        int nowDay = localDay(System.currentTimeMillis());
        if (dateDay == nowDay) {
            return fromatDate(date, "HH:mm");
        } else if (dateDay + 1 == nowDay) {
            // The time is appended without a separator, e.g. "昨天09:30".
            return "昨天" + fromatDate(date, "HH:mm");
        }
        // Every other day, earlier or later, gets the full date with minutes.
        return fromatDate(date, "yyyy年MM月dd日 HH:mm");
    }


    public static String fromatDate(long date, String formatStr) {
        // The pattern is applied in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(new Date(date));
    }

    private static int localDay(long millis) {
        // In a UTC+8 zone, millis 57,600,000 (16:00 UTC) plus offset 28,800,000 equals 86,400,000,
        // which is day 1, the local next day.
        return (int) ((millis + TimeZone.getDefault().getOffset(millis)) / (1000 * 60 * 60 * 24));
    }

    /**
     * 获取指定日期是星期几
     */
    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
        // Sunday-first array.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    /**
     * 是否显示聊天时间
     *
     * @param time     消息发送时间
     * @param prevTime 上一条消息发送时间
     * @param seconds  间隔时间(秒)
     */
    public static boolean isShowChatTime(long time, long prevTime, int seconds) {
        // Two times from before yesterday both map to 2014, so only the gap separates them. For
        // example, with seconds 300, a gap of 299,000 ms on the same day gives false.
        if (judgeDate(new Date(time)) != judgeDate(new Date(prevTime))
                || time - prevTime > seconds * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 昨天返回 15，今天返回 6，其他(昨天之前或明天起)返回 2014
     */
    public static int judgeDate(Date date) {

        // The returned values are only markers compared for equality. Like formatData, these
        // boundaries use local midnight.
        Calendar todays = Calendar.getInstance();
        todays.set(Calendar.HOUR_OF_DAY, 00);
        todays.set(Calendar.MINUTE, 00);
        todays.set(Calendar.SECOND, 00);
        todays.set(Calendar.MILLISECOND, 00);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);// 昨天
        yesterday.set(Calendar.HOUR_OF_DAY, 00);
        yesterday.set(Calendar.MINUTE, 00);
        yesterday.set(Calendar.SECOND, 00);
        yesterday.set(Calendar.MILLISECOND, 00);

        Calendar tomor = Calendar.getInstance();
        tomor.add(Calendar.DATE, +1);// 明天
        tomor.set(Calendar.HOUR_OF_DAY, 00);
        tomor.set(Calendar.MINUTE, 00);
        tomor.set(Calendar.SECOND, 00);
        tomor.set(Calendar.MILLISECOND, 00);

        Calendar date1 = Calendar.getInstance();
        date1.setTime(date);

        // The ranges are [yesterday 00:00, today 00:00) → 15, [today 00:00, tomorrow 00:00) → 6,
        // and anything else → 2014.
        if (date1.before(yesterday)) {
            return 2014;
        } else if (date1.before(todays)) {
            return 15;
        } else if (date1.before(tomor)) {
            return 6;
        } else {
            return 2014;
        }
    }
}
