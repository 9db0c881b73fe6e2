package com.sysavio.decodercapatest.hdmi;

/**
 * Receives text messages that native code reports through HDMIClient.onNativeInfo.
 */
public interface HDMIInfoListener {
    void infoCallBack(String string);
}
