/*
 * Process-wide uncaught-exception handler kept as one static instance. init records the context
 * and whatever default handler is currently installed; uncaughtException then logs the stack trace
 * through Logger, calls the optional listener, and passes the exception on to that recorded
 * handler. init does not install this object itself, so the caller must register it as the default
 * handler, normally after calling init.
 */
package com.dratania.ofa.exception;

import android.content.Context;
import android.util.Log;

import com.dratania.ofa.log.Logger;

/**
 * 未捕获异常处理: 记录日志, 通知监听器, 再交给原来的默认处理器
 */
public class BocopCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "BocopCrashHandler";

    public interface OnCrashedListener {
        void onCrashed(Thread thread, Throwable ex);
    }

    /**
     * Created eagerly during class initialization; the constructor is private, so getInstance
     * always returns this one object.
     */
    private static final BocopCrashHandler INSTANCE = new BocopCrashHandler();

    public Context mContext;
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    public OnCrashedListener mOnCrashedListener;

    private BocopCrashHandler() {
    }

    public static BocopCrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Safe to call again after this handler has been installed: the check below keeps the earlier
     * handler instead of pointing at itself.
     */
    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store this object as the delegate, and
        // uncaughtException would call itself until the stack overflows.
        if (current != this) {
            mDefaultHandler = current;
        }
    }

    public void setOnCrashedListener(OnCrashedListener listener) {
        mOnCrashedListener = listener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Logging runs first, so the trace is written even if the listener throws.
        Logger.i(TAG, Log.getStackTraceString(ex));
        if (mOnCrashedListener != null) {
            mOnCrashedListener.onCrashed(thread, ex);
        }
        // When no earlier handler was recorded, handling ends here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
