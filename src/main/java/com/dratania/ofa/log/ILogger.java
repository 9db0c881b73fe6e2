/*
 * A single log sink that receives each message with its tag.
 */
package com.dratania.ofa.log;

/**
 * 日志输出
 */
public interface ILogger {

    void i(String tag, String msg);
}
