package com.pelvavex.redcamp.model.remote

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RoomEntity
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RoomApi {
    /** type 0: rooms the user joined, 1: rooms the user started. */
    @GET("room/list")
    fun getRoomList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RoomEntity>>>

    /** Joins the room with the id `roomId` of the body. */
    @POST("room/join")
    fun joinRoom(@Body body: JsonObject): Single<BaseJson<Any>>
}
