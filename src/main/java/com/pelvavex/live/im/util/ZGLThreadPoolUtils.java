/*
 * Runs SDK background work on a fixed pool of four threads; once four tasks are running, further
 * tasks wait in the pool's unbounded queue.
 */
package com.pelvavex.live.im.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 的后台线程池
 */
public class ZGLThreadPoolUtils {
    public static final ExecutorService sExecutor = Executors.newFixedThreadPool(4);

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
