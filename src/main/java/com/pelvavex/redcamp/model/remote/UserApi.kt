package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.LoginInfo
import com.pelvavex.redcamp.model.data.MineInfo
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.model.data.UserInfoVo
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Bodies are JsonObjects built in UserRepo, so a renamed field there changes the request without
 * any compile error.
 */
interface UserApi {
    /** Body: tenantCode, account, password. */
    @POST("user/login")
    fun login(@Body body: JsonObject): Single<BaseJson<LoginInfo>>

    /**
     * UserRepo.login calls this only after storing the new token with AccountUtils.setUserToken.
     */
    @GET("user/info")
    fun getUserInfo(): Single<BaseJson<UserInfoVo>>

    /** The user's name, unit and points of today, this week and all time. */
    @GET("user/mine")
    fun getMineInfo(): Single<BaseJson<MineInfo>>

    /**
     * Sends the code that userSignUp later carries in its body.
     */
    @GET("user/code")
    fun getRegisterCode(@Query("phone") phone: String): Single<BaseJson<Any>>

    /** The nations, administrative levels and political statuses a new user picks from. */
    @GET("user/register/dictionary")
    fun getRegisterDictionary(): Single<BaseJson<RegisterDictionaryEntity>>

    /**
     * The organisations a new user picks from; the chosen id is what getRegisterStation takes as
     * orgId.
     */
    @GET("user/register/orgs")
    fun getRegisterOrgs(): Single<BaseJson<List<RegisterOrgsEntity>>>

    /** The posts of one organisation. */
    @GET("user/register/stations")
    fun getRegisterStation(@Query("orgId") orgId: Long): Single<BaseJson<List<RegisterGangWeiEntity>>>

    /** Body: the new user's fields, with the code sent to the phone. */
    @POST("user/register")
    fun userSignUp(@Body body: JsonObject): Single<BaseJson<Any>>

    /** Body: phone, password, code. */
    @POST("user/forget")
    fun forgetPwd(@Body body: JsonObject): Single<BaseJson<String>>

    /** The mine tab: feedback, its text and pictures. */
    @Multipart
    @POST("user/feedback")
    fun feedBack(@Part("content") content: RequestBody, @Part files: List<MultipartBody.Part>): Single<BaseJson<Any>>

    /** Body: oldPassword, newPassword. */
    @POST("user/updatePwd")
    fun updatePwd(@Body body: JsonObject): Single<BaseJson<Any>>

    /** The user's word (motto) and address; saving takes a body with content. */
    @GET("user/word")
    fun getWord(): Single<BaseJson<String>>

    /**
     * Body: content, the same shape saveAddress sends.
     */
    @POST("user/word")
    fun saveWord(@Body body: JsonObject): Single<BaseJson<Any>>

    /**
     * Read and saved like the word: a plain string comes back, and a body with content goes in.
     */
    @GET("user/address")
    fun getAddress(): Single<BaseJson<String>>

    @POST("user/address")
    fun saveAddress(@Body body: JsonObject): Single<BaseJson<Any>>
}
