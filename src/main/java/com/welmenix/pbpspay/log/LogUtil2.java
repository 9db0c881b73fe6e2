/*
 * Static logger that routes every message through log. A message goes to the default sink when
 * isEnabled() returns true, and errors and warnings also go to each registered listener. The
 * configuration methods and dispatch itself forward to JniLib1630566668.
 */
package com.welmenix.pbpspay.log;

import com.bangcle.andJni.JniLib1630566668;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Log工具类</p>
 *
 */

public class LogUtil2 {
    public static boolean enabled = true;

    /**
     * 各级别Log的监听器集合
     */
    public static HashMap<String, LogSink> listeners = new HashMap<String, LogSink>();

    public static final LogSink defaultSink = new DefaultLogSink();

    /**
     * 调试日志
     */
    public static void debug(String tag, String msg) {
        // debug, info and error are shortcuts, and there is no warn shortcut, so warnings reach
        // listeners only through log with Log.WARN.
        log(android.util.Log.DEBUG, tag, msg);
    }

    /**
     * 信息日志
     */
    public static void info(String tag, String msg) {
        log(android.util.Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        info("LogUtil2", msg);
    }

    /**
     * 错误日志
     */
    public static void error(String tag, String msg) {
        log(android.util.Log.ERROR, tag, msg);
    }

    /**
     * 日志记录方法
     */
    public static void log(int level, String tag, String msg) {
        if (isEnabled()) {
            dispatch(defaultSink, level, tag, msg);
        }

        // 仅将错误和警告日志转发给监听器
        if (level == android.util.Log.ERROR || level == android.util.Log.WARN) {
            // Keys only label the listeners. Null values are skipped, and HashMap iteration gives
            // no fixed delivery order among them.
            for (Map.Entry<String, LogSink> sink : listeners.entrySet()) {
                LogSink listener = sink.getValue();
                if (listener != null) {
                    dispatch(listener, level, tag, msg);
                }
            }
        }
    }

    /**
     * 转发日志内容
     */
    public static void dispatch(LogSink listener, int level, String TAG, String msg) {
        JniLib1630566668.cV(listener, level, TAG, msg, 368);
    }

    /**
     * 设置TAG
     */
    public static void setTag(String tag) {
        JniLib1630566668.cV(tag, 369);
    }

    /**
     * 设置日志打印功能是否开启
     */
    public static void setEnabled(boolean enable) {
        JniLib1630566668.cV(enable, 370);
    }

    public static boolean isEnabled() {
        return JniLib1630566668.cZ(371);
    }


    /**
     * 设置日志文件路径
     */
    public static void setPath(String path) {
        JniLib1630566668.cV(path, 372);
    }
}
