/*
 * Turns each network-change broadcast it receives into a call on one listener. It checks the
 * current connection state with ZGLCommonUtils.isNetConnected. The receiver must be registered
 * elsewhere, and broadcasts are dropped while no listener is set.
 */
package com.pelvavex.live.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化广播：有网时回调 onConnected，断网时回调 onDisconnected
 */
public class ZGLNetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetChangeListener {
        void onConnected(boolean isConnected);

        void onDisconnected();
    }

    public OnNetChangeListener mListener;

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null) {
            return;
        }
        if (ZGLCommonUtils.isNetConnected(context)) {
            // The flag passed here is always true, because the disconnected case goes to
            // onDisconnected instead.
            mListener.onConnected(true);
        } else {
            mListener.onDisconnected();
        }
    }
}
