/*
 * Static fan-out: each message goes to every registered sink in the order they were added.
 */
package com.dratania.ofa.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志入口, 把每条日志交给所有登记的ILogger
 */
public class Logger {

    /**
     * Copy-on-write, so a sink added or removed while a message is being sent does not disturb the
     * loop in i.
     */
    public static final List<ILogger> loggers = new CopyOnWriteArrayList<ILogger>();

    public static void addLogger(ILogger logger) {
        // Null and already-registered sinks are ignored, so no sink gets a message twice.
        if (logger != null && !loggers.contains(logger)) {
            loggers.add(logger);
        }
    }

    public static void removeLogger(ILogger logger) {
        loggers.remove(logger);
    }

    public static void i(String tag, String msg) {
        for (ILogger logger : loggers) {
            logger.i(tag, msg);
        }
    }
}
