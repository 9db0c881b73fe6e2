package com.pelvavex.redcamp.model.remote

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RoomEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomApi {
    /** type 0: rooms the user joined, 1: rooms the user started. */
    @GET("room/list")
    fun getRoomList(
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Single<BaseJson<List<RoomEntity>>>
}
