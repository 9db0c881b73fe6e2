// Stand-in for the OPPO/Heytap push SDK callback.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onSetPushTime(int code, String pushTime);
}
