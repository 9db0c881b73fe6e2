package com.pelvavex.redcamp.helper.utils;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0004H\u0007J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u000bH\u0007J\u000e\u0010\t\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u0006J\u0010\u0010\r\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u000bH\u0007J\b\u0010\u000e\u001a\u00020\u000fH\u0007J\u0018\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0004H\u0007¨\u0006\u0012"},
        d2 = {"Lcom/pelvavex/redcamp/helper/utils/FormatUtil;", "", "()V", "formatDate", "", "timeStamp", "", "formatType", "formatRecordDate", "formatTime", "seconds", "", "milliseconds", "formatUsedTime", "getCurrentCalendar", "Ljava/util/Calendar;", "stringToDate", "strTime", "app_release"}
)
public final class FormatUtil {
    @NotNull
    public static final FormatUtil INSTANCE = new FormatUtil();

    @JvmStatic
    @NotNull
    public static final String formatDate(long timeStamp, @NotNull String formatType) {
      Intrinsics.checkParameterIsNotNull(formatType, "formatType");
        Calendar inputTime = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull((Object)inputTime, "inputTime");
      inputTime.setTimeInMillis(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
      Intrinsics.checkExpressionValueIsNotNull((Object)sdf.format(inputTime.getTime()), "sdf.format(inputTime.time)");
      return sdf.format(inputTime.getTime());
    }

    @JvmStatic
    @NotNull
    public static final String formatUsedTime(int seconds) {
        String used_time;
        StringCompanionObject stringCompanion;
        Locale locale;
        Object[] args;
        if (seconds <= 0) {
            used_time = "0秒";
        } else if (seconds < 60) {
            used_time = String.valueOf(seconds) + "秒";
        } else if (seconds < 3600) {
            stringCompanion = StringCompanionObject.INSTANCE;
            locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            args = new Object[]{seconds / 60, seconds % 60};
            used_time = String.format(locale, "%d分%d秒", Arrays.copyOf(args, args.length));
          Intrinsics.checkExpressionValueIsNotNull((Object)used_time, "java.lang.String.format(locale, format, *args)");
        } else {
            stringCompanion = StringCompanionObject.INSTANCE;
            locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            args = new Object[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
            used_time = String.format(locale, "%d时%d分%d秒", Arrays.copyOf(args, args.length));
          Intrinsics.checkExpressionValueIsNotNull((Object)used_time, "java.lang.String.format(locale, format, *args)");
        }

        return used_time;
    }

    @JvmStatic
    @NotNull
    public static final String formatTime(int seconds) {
    String timeFormat;
        if (seconds <= 0) {
            timeFormat = "00:00";
        } else if (seconds < 10) {
            timeFormat = "00:0" + seconds;
        } else if (seconds < 60) {
            timeFormat = "00:" + seconds;
        } else if (seconds < 6000) {
            int minu = seconds / 60;
            int sec = seconds % 60;
            String format = minu < 10 ? "0" + minu : String.valueOf(minu);
            String secText = sec < 10 ? "0" + sec : String.valueOf(sec);
            timeFormat = format + ":" + secText;
        } else {
            timeFormat = "99:99";
        }

        return timeFormat;
    }

    @JvmStatic
    @NotNull
    public static final Calendar getCurrentCalendar() {
        Calendar date = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull((Object)date, "calendar");
        date.setTime(new Date(System.currentTimeMillis()));
        return date;
    }

    @JvmStatic
    @NotNull
    public static final String formatDate(long timeStamp) {
      if (timeStamp < (long)0) {
        return "";
      } else {
        Calendar inputTime = Calendar.getInstance();
        // 10-digit timestamps are in seconds
        if ((String.valueOf(timeStamp) + "").length() == 10) {
          timeStamp *= (long)1000;
        }
        Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
        inputTime.setTimeInMillis(timeStamp);
        Date date = inputTime.getTime();
        // start of today
        Calendar nowTime = Calendar.getInstance();
        nowTime.set(11, 0);
        nowTime.set(12, 0);
        nowTime.set(13,0);
        nowTime.set(14, 0);
        long time = System.currentTimeMillis() - timeStamp;
        if (0L <= time) {
          if (60 * 1000 > time) {
            return "刚刚";
          }
          if (60 * 60 * 1000 > time) {
            return time / (60 * 1000) + "分钟前";
          }
          if (nowTime.before(inputTime)) {
            return (new SimpleDateFormat("HH:mm")).format(date);
          }
          nowTime.add(5, -1);
          if (nowTime.before(inputTime)) {
            return "昨天 " + (new SimpleDateFormat("HH:mm")).format(date);
          }
          return nowTime.get(1) != inputTime.get(1) ? (new SimpleDateFormat("yyyy-M-d")).format(date) : (new SimpleDateFormat("M-d")).format(date);
        }
        return "";
      }
    }

    @JvmStatic
    @NotNull
    public static final String formatRecordDate(long timeStamp) {
      String date = "今天";
      if (timeStamp < (long)0) {
        return "未知";
      } else {
        Calendar inputTime = Calendar.getInstance();
        // 10-digit timestamps are in seconds
        if ((String.valueOf(timeStamp) + "").length() == 10) {
          timeStamp *= (long)1000;
        }
        Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
        inputTime.setTimeInMillis(timeStamp);
        // start of today
        Calendar nowTime = Calendar.getInstance();
        nowTime.set(11, 0);
        nowTime.set(12, 0);
        nowTime.set(13, 0);
        nowTime.set(14, 0);
        long time = System.currentTimeMillis() - timeStamp;
        if (0L <= time) {
          if (nowTime.before(inputTime)) {
            return "今天";
          }

          nowTime.add(5, -1);
          if (nowTime.before(inputTime)) {
            return "昨天";
          } else {
            nowTime.add(5, -6);
            if (nowTime.before(inputTime)) {
              return "一周";
            } else {
              date = "更早";
            }
          }
        }

        return date;
      }
    }

    @NotNull
    public final String formatTime(long milliseconds) {
        long totalSeconds = milliseconds / (long)1000;
        String timeFormat;
        if (totalSeconds <= 0L) {
            timeFormat = "00:00";
        } else {
            StringCompanionObject stringCompanion;
            Locale locale;
            Object[] args;
            if (totalSeconds < 60) {
                stringCompanion = StringCompanionObject.INSTANCE;
                locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                args = new Object[]{totalSeconds % 60};
                timeFormat = String.format(locale, "00:%02d", Arrays.copyOf(args, args.length));
              Intrinsics.checkExpressionValueIsNotNull((Object)timeFormat, "java.lang.String.format(locale, format, *args)");
            } else if (totalSeconds < 3600) {
                stringCompanion = StringCompanionObject.INSTANCE;
                locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                args = new Object[]{totalSeconds / 60, totalSeconds % 60};
                timeFormat = String.format(locale, "%02d:%02d", Arrays.copyOf(args, args.length));
              Intrinsics.checkExpressionValueIsNotNull((Object)timeFormat, "java.lang.String.format(locale, format, *args)");
            } else {
                stringCompanion = StringCompanionObject.INSTANCE;
                locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                args = new Object[]{totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60};
                timeFormat = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(args, args.length));
              Intrinsics.checkExpressionValueIsNotNull((Object)timeFormat, "java.lang.String.format(locale, format, *args)");
            }
        }

        return timeFormat;
    }

    @JvmStatic
    @NotNull
    public static final Calendar stringToDate(@NotNull String strTime, @NotNull String formatType) throws ParseException {
      Intrinsics.checkParameterIsNotNull(strTime, "strTime");
      Intrinsics.checkParameterIsNotNull(formatType, "formatType");
        Calendar date = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
      Intrinsics.checkExpressionValueIsNotNull((Object)date, "calendar");
        date.setTime(sdf.parse(strTime));
        return date;
    }

}
