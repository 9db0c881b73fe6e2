/*
 * Callbacks that report login result, online status, messages, user information and session ID.
 */
package com.selbemex.registration;

public interface VCRegistraionListener {

    void onLoginSuccess();

    void onLoginFailed(String errMsg);

    void onlineStatus(boolean onlineStatus);

    void onMessage(String msg);

    void onUserInfo(String info);

    void onSessionID(String sessionID);
}
