// Stand-in for the vendor HDMI SDK's com.zijing.hdmi.IConnectionCallBack (events of a link to the HDMI box).
package com.zijing.hdmi;

public interface IConnectionCallBack {
    void onConnected(boolean bSignal);

    void onDisconnect(boolean bSignal);

    void onRevMsg(byte[] msg, boolean drop);
}
