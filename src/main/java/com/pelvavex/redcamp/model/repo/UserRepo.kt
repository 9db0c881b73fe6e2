package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginInfo
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.remote.UserApi
import io.reactivex.Single

class UserRepo(val api: UserApi) {

    /**
     * Logs in with the company id (tenant code), phone and password, then fetches the user with
     * the new token; when both succeed the account is stored in [AccountUtils]. The login answer
     * is handed on, with the user filled in.
     */
    fun login(qiYeId: String, phone: String, pwd: String): Single<BaseJson<LoginInfo>> =
        api.login(json {
            addProperty("tenantCode", qiYeId)
            addProperty("account", phone)
            addProperty("password", pwd)
        }).flatMap { res ->
            val token = res.data?.token
            if (!res.isSuccess || token == null) return@flatMap Single.just(res)
            AccountUtils.setUserToken(token)
            api.getUserInfo().map { info ->
                val user = info.data
                if (!info.isSuccess || user == null) return@map BaseJson<LoginInfo>(info.code, info.msg, null)
                res.data?.userInfo = user
                AccountUtils.loginSuccess(token, user)
                res
            }
        }

    fun getMineInfo(): Single<BaseJson<MineInfo>> = api.getMineInfo()

    fun getRegisterCode(phone: String): Single<BaseJson<Any>> = api.getRegisterCode(phone)

    fun forgetPwd(phone: String, pwd: String, code: String): Single<BaseJson<String>> =
        api.forgetPwd(json {
            addProperty("phone", phone)
            addProperty("password", pwd)
            addProperty("code", code)
        })
}
