/*
 * Runnable whose run does nothing; only its constructor does work, passing the listener to native
 * cV.
 */
package com.welmenix.pbpspay.activity;

import com.bangcle.andJni.JniLib1630566668;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(BPayResultListener listener) {
        JniLib1630566668.cV(this, listener, 48);
    }

    @Override
    public void run() {}
}
