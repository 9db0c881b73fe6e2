package com.pelvavex.redcamp.helper.utils

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pelvavex.redcamp.model.data.UserInfoVo

/**
 * The logged-in account: its token and user, kept in the preferences so that they outlive the
 * process, and told to the registered [AccountStatusImpl] on login and exit.
 */
object AccountUtils {
    private const val SP_USER_TOKEN = "sp_user_token"
    private const val SP_USER_INFO = "sp_user_info"

    private var impl: AccountStatusImpl? = null
    /**
     * Cached after the first read from the preferences; null means not read yet or nothing stored.
     */
    private var token: String? = null
    private var user: UserInfoVo? = null

    /** The current user, for views that follow it. */
    val liveUser = MutableLiveData<UserInfoVo>()

    @get:JvmName("currentUser")
    val currentUserInfoVo: UserInfoVo?
        get() {
            if (user == null) {
                // An empty stored string counts as no user, so isLogin stays false until
                // loginSuccess stores one.
                user = SpUtil.getStringValue(SP_USER_INFO, "")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { Gson().fromJson(it, UserInfoVo::class.java) }
            }
            return user
        }

    @JvmStatic
    fun getCurrentUserInfoVo(): UserInfoVo? = currentUserInfoVo

    @JvmStatic
    fun getUserToken(): String? {
        // While no token is known, every call reads the preferences again.
        if (token == null) token = SpUtil.getStringValue(SP_USER_TOKEN, "")?.takeIf { it.isNotEmpty() }
        return token
    }

    @JvmStatic
    fun setUserToken(token: String) {
        this.token = token
        SpUtil.put(SP_USER_TOKEN, token)
    }

    @JvmStatic
    fun setImpl(impl: AccountStatusImpl) {
        this.impl = impl
    }

    /**
     * Both token and user must be present; a token alone is not a login.
     */
    @JvmStatic
    fun isLogin(): Boolean = getUserToken() != null && currentUserInfoVo != null

    /** Stores the account that just logged in. */
    @JvmStatic
    fun loginSuccess(token: String, info: UserInfoVo) {
        setUserToken(token)
        user = info
        SpUtil.put(SP_USER_INFO, Gson().toJson(info))
        // Posted, so this may run on any thread; observers get the value later, on the main
        // thread.
        liveUser.postValue(info)
        impl?.loginSuccess(info)
    }

    /** Forgets the account, then lets the app leave for the login screen. */
    @JvmStatic
    fun exitLogin() {
        // Cache and stored values both go; clearing only the cache would let the getters read the
        // old account back.
        token = null
        user = null
        SpUtil.remove(SP_USER_TOKEN)
        SpUtil.remove(SP_USER_INFO)
        liveUser.postValue(null)
        // The impl is told last, after the account is gone.
        impl?.exitLogin()
    }
}
