/*
 * Turns the system's close-system-dialogs broadcast into calls on a caller-supplied KeyListener,
 * using the broadcast's "reason" extra to tell home, recent tasks and long-press home apart. The
 * caller builds it with a Context, sets a listener, then calls startListen and later stopListen.
 * The inner receiver reads the outer keyListener field on each broadcast, so the listener can be
 * set or replaced after listening starts.
 */
package com.selbemex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * 监听home键、最近任务键、长按home键
 */

public class VCHomeListener {

    public static final String TAG = "VCHomeListener";
    public Context mContext;
    public HomeBtnReceiver mHomeBtnReceiver;
    public IntentFilter mHomeBtnIntentFilter;
    public KeyListener keyListener;

    public VCHomeListener(Context context) {
        mContext = context;
        // The receiver is created once here so that stopListen unregisters the same instance that
        // startListen registered.
        mHomeBtnIntentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeBtnReceiver = new HomeBtnReceiver();
    }

    public class HomeBtnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                return;
            }
            String reason = intent.getStringExtra("reason");
            // A broadcast with no reason, or one arriving before setKeyListener, is dropped; a
            // reason matching none of the three strings below, such as "lock", also gives no
            // callback.
            if (reason == null || keyListener == null) {
                return;
            }
            
//            reason 的返回值
//            HOME键： homekey
//            最近使用的应用列表： recentapps
//            待机(电源键)：lock
//            长按HOME键: assist
//            未知： null

            if (reason.equals("homekey")) {
                keyListener.home();
            } else if (reason.equals("recentapps")) {
                keyListener.recent();
            } else if (reason.equals("assist")) {
                keyListener.longHome();
            }
        }
    }

    public void setKeyListener(KeyListener listener) {
        keyListener = listener;
    }

    public void startListen() {
        if (mContext != null) {
            mContext.registerReceiver(mHomeBtnReceiver, mHomeBtnIntentFilter);
        } else {
            Log.e(TAG, "context is null and startHomeListen fail");
        }
    }

    public void stopListen() {
        if (mContext != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered, and
            // nothing catches it here, so this must follow startListen on the same Context.
            mContext.unregisterReceiver(mHomeBtnReceiver);
        } else {
            Log.e(TAG, "context is null and stopHomeListen fail");
        }
    }

    //    你必须重写这个监听类中的几个函数
    public static interface KeyListener {
        public void home();//点击了home键
        
        public void recent();//最近任务键

        public void longHome();//长按了home键

    }

}
