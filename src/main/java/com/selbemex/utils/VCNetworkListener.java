/*
 * Tracks the type of the active network and reports changes to a caller-set NetworkListener. After
 * startListen, each connectivity broadcast is mapped by getNetworkType to one of the integer
 * constants. The receiver compares that type with the one kept in oldNetworkType. It calls
 * onNetworkChange for a different connected type, or onNetworkDisconnect when no network is
 * connected. The first connectivity broadcast this object handles only records the type. Failures
 * from registering or unregistering the receiver are caught and discarded.
 */
package com.selbemex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 监听网络变化
 */
public class VCNetworkListener {
    public static final String TAG = "VCNetworkListener";
    public Context mContext;
    public NetworkReceiver mNetworkReceiver;
    public IntentFilter mNetworkIntentFilter;
    public ConnectivityManager mConnectivityManager;

    public NetworkListener mNetworkListener;

    /**
     * -2 means no type recorded yet, apart from NETWORK_NONE (-1). It is never reset, so after
     * stopListen and startListen the next broadcast is compared with the type seen before
     * stopping.
     */
    public int oldNetworkType = -2;

    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORD_ETHERNET = 2;
    public static final int NETWORK_NONE = -1;


    public VCNetworkListener(Context context) {
        mContext = context;
        mNetworkIntentFilter = new IntentFilter();
        mNetworkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Outgoing-call broadcasts also reach the receiver, but onReceive returns at once for any
        // action other than CONNECTIVITY_ACTION.
        mNetworkIntentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        mNetworkReceiver = new NetworkReceiver();
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            int networkType = getNetworkType();
            // Example: old 1 and new -1 calls onNetworkDisconnect; old 1 and new 0 calls
            // onNetworkChange(0); old 0 and new 0 calls nothing, so repeated broadcasts for the
            // same type are silent.
            if (oldNetworkType != -2) {
                if (oldNetworkType != networkType) {
                	Log.i(TAG, "network state change, networkType:" + networkType);
                	if (mNetworkListener != null) {
                		if (networkType != NETWORK_NONE) {
                			mNetworkListener.onNetworkChange(networkType);
                		} else {
                			mNetworkListener.onNetworkDisconnect();
                		}
                	}
                } 
            }
            // Updated on every connectivity broadcast, even with no listener set, so a listener
            // added later is compared against the current state.
            oldNetworkType = networkType;
        }
    }

    public int getNetworkType() {
        // A network that exists but is not connected, or one of any type other than these three,
        // maps to NETWORK_NONE and is reported as a disconnect.
        NetworkInfo  networkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
	        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
	        	return NETWORK_MOBILE;
	        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
	        	return NETWORK_WIFI;
	        } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
	        	return NETWORD_ETHERNET;
	        }
        }
        
        return NETWORK_NONE;
    }
    
    /**
     * Queries ConnectivityManager directly, so it works whether or not startListen has been
     * called.
     */
    public boolean isNetworkConnected() {
    	return (getNetworkType() != NETWORK_NONE);
    }

    public void setmNetworkListener(NetworkListener networkListener) {
        this.mNetworkListener = networkListener;
    }

    public void startListen() {
    	try {
	        if (mContext != null) {
	            mContext.registerReceiver(mNetworkReceiver, mNetworkIntentFilter);
	        } else {
	            Log.e(TAG, "context is null and startHomeListen fail");
	        }
    	} catch (Exception e) {
    		
    	}
    }

    public void stopListen() {
    	// The catch also absorbs the IllegalArgumentException Android throws for an unregistered
    	// receiver, so calling this without startListen has no effect.
    	try {
	        if (mContext != null) {
	            mContext.unregisterReceiver(mNetworkReceiver);
	        } else {
	            Log.e(TAG, "context is null and stopHomeListen fail");
	        }
    	} catch (Exception e) {
    		
    	}
    }

    //    你必须重写这个监听类中的几个函数
    public static interface NetworkListener {
//        networkType 0:mobile network, 1: wlan, 2: ethernet
        public void onNetworkChange(int networkType);
        
        public void onNetworkDisconnect();
    }
}
