/*
 * Callbacks for the application's login, logout and exit events.
 */
package com.dratania.ofa.application;

import android.os.Bundle;

/**
 * BocopApplication的状态监听: 登录、注销、退出应用
 */
public interface BocopAppListener {

    void onLogin(Bundle bundle);

    void onLogout(Bundle bundle);

    void onAppExit();
}
