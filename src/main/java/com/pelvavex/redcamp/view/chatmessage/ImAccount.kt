package com.pelvavex.redcamp.view.chatmessage

import android.util.Log
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.bean.OIMUserInfo
import com.pelvavex.redcamp.model.data.UserInfoVo

/**
 * The IM SDK joined to the logged-in account: connected as that user (its phone, as the live
 * classroom's IM knows it) with the IM token the backend gave it; the kit shows the user's own name
 * and head image, and others by their IM id.
 */
object ImAccount {
    fun connect(user: UserInfoVo) {
        // Set before connect, so the kit has the names from the moment it is connected.
        OIMSDK.getInstance().setUserInfoProvider(object : OIMCallback.OnUserInfoProvider {
            override fun getUserInfo(userId: String?): OIMUserInfo =
                if (userId == user.telphone) OIMUserInfo(userId, user.nickName, user.headImg) else OIMUserInfo(userId, userId, null)

            // pm is ignored: the answer is the same as getUserInfo.
            override fun getUserInfoPm(userId: String?, pm: String?): OIMUserInfo = getUserInfo(userId)
        })
        // Each call sets a new provider and connects again; the listener only logs disconnects and
        // retries nothing.
        OIMSDK.getInstance().connect(user.telphone, user.imToken, object : OIMCallback.OnConnectListener {
            override fun onStateConnected() {}
            override fun onStateDisconnected(code: Int, reason: String?) {
                Log.e("IM", "disconnected $code $reason")
            }
            override fun onStateReconnecting() {}
        })
    }
}
