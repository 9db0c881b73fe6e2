/*
 * LogSink implementation whose constructor and five level methods each forward their arguments
 * with a distinct fixed integer to JniLib1630566668.cV; LogUtil2 keeps one instance as its default
 * sink.
 */
package com.welmenix.pbpspay.log;

import com.bangcle.andJni.JniLib1630566668;

public class DefaultLogSink implements LogSink {

    public DefaultLogSink() {
        JniLib1630566668.cV(this, 378);
    }

    @Override
    public void d(String TAG, String msg) {
        JniLib1630566668.cV(this, TAG, msg, 373);
    }

    @Override
    public void v(String TAG, String msg) {
        JniLib1630566668.cV(this, TAG, msg, 376);
    }

    @Override
    public void i(String TAG, String msg) {
        JniLib1630566668.cV(this, TAG, msg, 375);
    }

    @Override
    public void w(String TAG, String msg) {
        JniLib1630566668.cV(this, TAG, msg, 377);
    }

    @Override
    public void e(String TAG, String msg) {
        JniLib1630566668.cV(this, TAG, msg, 374);
    }

}
