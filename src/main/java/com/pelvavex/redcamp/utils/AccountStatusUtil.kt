package com.pelvavex.redcamp.utils

import com.pelvavex.live.im.OIMSDK
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.helper.utils.AccountStatusImpl
import com.pelvavex.redcamp.model.data.UserInfoVo

/** What the app does when the account changes: on exit it leaves the IM server and returns to the login screen. */
class AccountStatusUtil : AccountStatusImpl {
    /**
     * Nothing to do on login.
     */
    override fun loginSuccess(infoVo: UserInfoVo) {}

    override fun exitLogin() {
        // Leaves the IM server first so its session does not outlive the account, then shows the
        // login screen.
        OIMSDK.getInstance().destroy()
        App.instance().intentToLogin()
    }
}
