package com.sysavio.decodercapatest.hdmi;

/**
 * Receives video buffers and their lengths, forwarded from HDMIClient.onNativeVideoCallBack.
 */
public interface HDMIVideoListener {
    void videoCallBack(byte[] dataBuffer, int length);
}
