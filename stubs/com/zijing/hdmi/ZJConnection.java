// Stand-in for the vendor HDMI SDK's com.zijing.hdmi.ZJConnection (a signal or media link to the
// MT130 HDMI box). The box is a device not rebuilt: no socket is opened; connecting and
// disconnecting report to the callback at once, and sent messages are kept.
package com.zijing.hdmi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZJConnection {
    public final String host;
    public final int port;
    public final boolean signal;
    public final List<byte[]> sentMessages = new CopyOnWriteArrayList<>();
    private IConnectionCallBack callBack;
    private boolean ready;

    public ZJConnection(String host, int port, boolean signal) {
        this.host = host;
        this.port = port;
        this.signal = signal;
    }

    public void init() {}

    public void setNotifyCallBack(IConnectionCallBack callBack) { this.callBack = callBack; }

    public boolean ready() { return ready; }

    public void connect() {
        ready = true;
        if (callBack != null) callBack.onConnected(signal);
    }

    public void disconnect() {
        ready = false;
        if (callBack != null) callBack.onDisconnect(signal);
    }

    public void close(IConnectionCallBack callBack) {
        if (ready) disconnect();
        this.callBack = null;
    }

    public void sendMsg(byte[] msg) {
        if (ready) sentMessages.add(msg);
    }
}
