/*
 * Declares the update check: the JSON body goes to the server and its update details come back
 * once, wrapped in BaseJson, through a Single.
 */
package com.pelvavex.redcamp.model.remote

import com.google.gson.JsonObject
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.CheckUpdateEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateApi {
    /** Body: phoneType, tenantCode. */
    @POST("app/checkUpdate")
    fun checkUpdate(@Body body: JsonObject): Single<BaseJson<CheckUpdateEntity>>
}
