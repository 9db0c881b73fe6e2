package com.pelvavex.redcamp.model.data

/** The login answer: the token later requests carry, and the account it belongs to. */
data class LoginInfo(
    var token: String? = null,
    var userInfo: UserInfoVo? = null
)
