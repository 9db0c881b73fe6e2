/*
 * Answers whether the device has a connected active network, checking through the context that
 * BaseDemoApplication.getContext() returns.
 */
package com.welmenix.pbpspay.common;

import com.welmenix.pbpspay.BaseDemoApplication;
import com.welmenix.pbpspay.util.NetworkUtils;

/**
 * 网络是否可用, 用SDK应用的Context判断
 */
public class NetworkChecker {

    public static boolean isNetworkOk() {
        return NetworkUtils.isNetworkAvailable(BaseDemoApplication.getContext());
    }
}
