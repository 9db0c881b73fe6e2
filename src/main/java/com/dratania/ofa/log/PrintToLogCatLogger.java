/*
 * Sink that writes messages to LogCat at info level.
 */
package com.dratania.ofa.log;

import android.util.Log;

/**
 * 输出到LogCat的日志
 */
public class PrintToLogCatLogger implements ILogger {

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
