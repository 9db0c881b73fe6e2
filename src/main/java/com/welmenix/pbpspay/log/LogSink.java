/*
 * Receiver for log lines at five levels, each taking a tag and a message.
 */
package com.welmenix.pbpspay.log;

public interface LogSink {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
