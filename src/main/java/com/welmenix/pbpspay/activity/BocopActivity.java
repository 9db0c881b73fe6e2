/*
 * Abstract Activity base whose onCreate simply defers to Activity. onStart, onPause, onResume and
 * onDestroy each hand this to JniLib1630566668.cV under indexes 9, 7, 8 and 6.
 */
package com.welmenix.pbpspay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1630566668;

/**
 * Activity基类
 */

public abstract class BocopActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        JniLib1630566668.cV(this, 9);
    }

    @Override
    public void onPause() {
        JniLib1630566668.cV(this, 7);
    }

    @Override
    public void onResume() {
        JniLib1630566668.cV(this, 8);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 6);
    }
}
