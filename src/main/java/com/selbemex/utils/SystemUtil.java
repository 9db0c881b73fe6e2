/*
 * getMac walks the device's network interfaces and takes the first one named "wlan0" (any case)
 * that reports a hardware address. It writes each byte as two lowercase hex digits and joins them
 * with colons. When there is no such interface, or reading them fails, it returns the fixed
 * constant instead.
 */
package com.selbemex.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the device.
 */
public class SystemUtil {
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    /** The Wi-Fi (wlan0) hardware address as "aa:bb:cc:dd:ee:ff", or 02:00:00:00:00:00 when it is not readable. */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // "%02x" prints a negative byte as its unsigned value, so the byte -1 becomes
                    // "ff", not a minus sign.
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // Any exception thrown while listing or reading the interfaces ends the scan with the
            // same fixed string.
            return UNKNOWN_MAC;
        }
        return UNKNOWN_MAC;
    }
}
