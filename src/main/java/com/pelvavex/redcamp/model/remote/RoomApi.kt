package com.pelvavex.redcamp.model.remote

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.RoomEntity
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call answers a BaseJson wrapper, so a failure the backend reports in the body reaches the
 * caller as a successful Single whose isSuccess is false, not as an error.
 */
interface RoomApi {
    /** type 1: rooms the user started, any other: rooms the user joined (the room screen's tab 我参与的 asks for 2). */
    @GET("room/list")
    fun getRoomList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RoomEntity>>>

    /** Joins the room with the id `roomId` of the body. */
    @POST("room/join")
    fun joinRoom(@Body body: JsonObject): Single<BaseJson<Any>>

    /** The kinds a new room can be of. */
    @GET("room/category")
    fun getRoomCategories(): Single<BaseJson<List<ClassTypeEntity>>>

    /** Starts a room (title, categoryId, content, date yyyy-MM-dd, startTime and endTime HH:mm); answers the room. */
    @POST("room/create")
    fun createRoom(@Body body: JsonObject): Single<BaseJson<RoomEntity>>

    /** Cancels the room with the id `roomId` of the body, which the user started. */
    @POST("room/cancel")
    fun cancelRoom(@Body body: JsonObject): Single<BaseJson<Any>>
}
