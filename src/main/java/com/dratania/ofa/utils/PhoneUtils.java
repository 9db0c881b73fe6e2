/*
 * Reads device identifiers from the telephony service.
 */
package com.dratania.ofa.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class PhoneUtils {

    /**
     * 设备号(IMEI), 无权限或读不到时为null
     */
    public static String getDeviceId(Context context) {
        // A missing phone-state permission raises SecurityException, which is turned into null
        // here.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
