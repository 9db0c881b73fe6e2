package com.pelvavex.redcamp.model.data

/** The logged-in account. type 2 is a teacher; imToken is the IM SDK's token for the account. */
data class UserInfoVo(
    var id: String? = null,
    var nickName: String? = null,
    var headImg: String? = null,
    var tenantCode: String? = null,
    var telphone: String? = null,
    var type: Int = 0,
    var imToken: String? = null
)
