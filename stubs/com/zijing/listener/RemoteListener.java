// Stand-in for the vendor SIP SDK's com.zijing.listener.RemoteListener (registration and remote-SDP events).
package com.zijing.listener;

public interface RemoteListener {
    void registed();

    void registrationFailed(String msg);

    void unRegisterDown();

    void setRemoteSdp(String sdp, boolean offer);
}
