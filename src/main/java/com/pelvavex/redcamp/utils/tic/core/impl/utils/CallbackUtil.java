/*
 * Forwards a success value or an error to a TICManager.TICCallback that may be null, skipping the
 * call when there is no callback.
 */
package com.pelvavex.redcamp.utils.tic.core.impl.utils;

import android.util.Log;

import com.pelvavex.redcamp.utils.tic.core.TICManager;

/**
 * Callback 工具类
 */
public class CallbackUtil {

    public static void notifyError(TICManager.TICCallback callback, String module, int errCode, String errMsg) {
        if (null != callback) {
            callback.onError(module, errCode, errMsg);
        }
        // This runs whether or not a callback exists, so an error with no listener still reaches
        // the Android error log, tagged with the module.
        Log.e(module, errMsg);
    }

    public static void notifySuccess(TICManager.TICCallback callback, Object data) {
        if (null != callback) {
            callback.onSuccess(data);
        }
    }
}
