/*
 * Intermediate base that fills in BaseActivity's setLayout, initViews and initData hooks and adds
 * a BroadcastReceiver field and a String lookup by key. Every method body, including the
 * receiver's onReceive, is a single JniLib1630566668 call with its own index: 67 to 72, and 100
 * for onReceive.
 */
package com.welmenix.pbpspay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.presenter.BasePresenter;

public abstract class DTBaseActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> {

    // 广播内部类对象
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JniLib1630566668.cV(this, context, intent, 100);
        }
    };

    public String getValue(String key) {
        // The result is cast to String, so any other returned type throws ClassCastException.
        return (String) JniLib1630566668.cL(this, key, 67);
    }

    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 68);
    }

    @Override
    public void setLayout() {
        JniLib1630566668.cV(this, 69);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 70);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 71);
    }

    @Override
    public void onResume() {
        JniLib1630566668.cV(this, 72);
    }
}
