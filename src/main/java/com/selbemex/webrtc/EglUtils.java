/*
 * Lazily builds one process-wide EGL base, preferring EGL 1.4 on API 18 and later and falling back
 * to EGL 1.0 when that yields null or throws. Callers get the shared instance or its context, and
 * both return null after a failed attempt.
 */
package com.selbemex.webrtc;

import android.os.Build;
import android.util.Log;


import org.webrtc.EglBase;
import org.webrtc.EglBase14;

public class EglUtils {

    public static EglBase rootEglBase;

    /**
     * Synchronized so that concurrent first calls cannot each build and publish an instance.
     */
    public static synchronized EglBase getRootEglBase() {
        if (rootEglBase == null) {
            int[] configAttributes = EglBase.CONFIG_PLAIN;
            RuntimeException caughtException = null;
            EglBase newEgl = null;
            try {
                newEgl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? EglBase.createEgl14(configAttributes) : null;
            } catch (RuntimeException e) {
                caughtException = e;
            }

            if (newEgl == null) {
                // Clearing here discards any EGL 1.4 failure, so only the EGL 1.0 attempt decides
                // whether creation failed.
                caughtException = null;
                try {
                    newEgl = EglBase.createEgl10(configAttributes);
                } catch (RuntimeException e) {
                    caughtException = e;
                }
            }

            if (caughtException != null) {
                Log.e(EglUtils.class.getName(), "Failed to create EglBase", caughtException);
            } else {
                // On failure the field stays null, so the next call tries again.
                rootEglBase = newEgl;
            }
        }

        return rootEglBase;
    }

    /**
     * Returns the context of the shared root EglBase, or null if it could not be created.
     */
    public static EglBase.Context getRootEglBaseContext() {
        EglBase eglBase = getRootEglBase();

        return eglBase == null ? null : eglBase.getEglBaseContext();
    }
}
