/*
 * Builds the account requests of UserApi and returns their Singles, with logic only in login.
 * Login chains two calls: it stores the token from the login answer, fetches the user info, and
 * records the account through AccountUtils only when both succeed. The other methods forward query
 * arguments or wrap their arguments in JSON bodies or multipart parts under fixed keys, leaving
 * the BaseJson checks to the caller.
 */
package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginInfo
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.remote.UserApi
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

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
            // A failed login or a missing token ends the chain here: the answer goes back
            // unchanged, no user info is fetched and nothing is stored.
            if (!res.isSuccess || token == null) return@flatMap Single.just(res)
            // Stored before getUserInfo is subscribed. If the info call then fails, this token
            // stays set while loginSuccess is never called.
            AccountUtils.setUserToken(token)
            api.getUserInfo().map { info ->
                val user = info.data
                // The caller then sees the info call's code and message with no data, not the
                // login's success.
                if (!info.isSuccess || user == null) return@map BaseJson<LoginInfo>(info.code, info.msg, null)
                // res.data is not null here, since the token was read from it.
                res.data?.userInfo = user
                AccountUtils.loginSuccess(token, user)
                // The login answer is passed on, now holding the user; a network error of either
                // call arrives as the Single's error instead.
                res
            }
        }

    fun getMineInfo(): Single<BaseJson<MineInfo>> = api.getMineInfo()

    fun getRegisterCode(phone: String): Single<BaseJson<Any>> = api.getRegisterCode(phone)

    fun getRegisterDictionary(): Single<BaseJson<RegisterDictionaryEntity>> = api.getRegisterDictionary()

    fun getRegisterOrgs(): Single<BaseJson<List<RegisterOrgsEntity>>> = api.getRegisterOrgs()

    fun getRegisterStation(orgId: Long): Single<BaseJson<List<RegisterGangWeiEntity>>> = api.getRegisterStation(orgId)

    /** Signs a new user up in the tenant; the code is the one sent to the mobile. */
    fun userSignUp(
        mobile: String, tenantCode: String, account: String, stationId: Long, orgId: Long, name: String,
        password: String, code: String, nation: String, administrativeLevel: Int, politicalStatus: Int,
        birthday: String, partyTime: String, sex: String
    ): Single<BaseJson<Any>> = api.userSignUp(json {
        addProperty("mobile", mobile)
        addProperty("tenantCode", tenantCode)
        addProperty("account", account)
        // stationId and orgId go as JSON numbers; they come from getRegisterStation and
        // getRegisterOrgs.
        addProperty("stationId", stationId)
        addProperty("orgId", orgId)
        addProperty("name", name)
        addProperty("password", password)
        addProperty("code", code)
        addProperty("nation", nation)
        // administrativeLevel and politicalStatus are Int codes from getRegisterDictionary;
        // birthday and partyTime are Strings sent unformatted.
        addProperty("administrativeLevel", administrativeLevel)
        addProperty("politicalStatus", politicalStatus)
        addProperty("birthday", birthday)
        addProperty("partyTime", partyTime)
        addProperty("sex", sex)
    })

    fun forgetPwd(phone: String, pwd: String, code: String): Single<BaseJson<String>> =
        api.forgetPwd(json {
            addProperty("phone", phone)
            // The new password goes under the key password, beside the phone and the code sent to
            // it.
            addProperty("password", pwd)
            addProperty("code", code)
        })

    /** Sends the feedback text with the pictures. */
    fun feedBack(content: String, files: List<File>): Single<BaseJson<Any>> =
        api.feedBack(content.toRequestBody("text/plain".toMediaTypeOrNull()), files.map {
            MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        })

    fun updatePwd(oldPwd: String, newPwd: String): Single<BaseJson<Any>> =
        api.updatePwd(json {
            addProperty("oldPassword", oldPwd)
            addProperty("newPassword", newPwd)
        })

    fun getWord(): Single<BaseJson<String>> = api.getWord()

    fun saveWord(content: String): Single<BaseJson<Any>> = api.saveWord(json { addProperty("content", content) })

    fun getAddress(): Single<BaseJson<String>> = api.getAddress()

    fun saveAddress(content: String): Single<BaseJson<Any>> = api.saveAddress(json { addProperty("content", content) })
}
