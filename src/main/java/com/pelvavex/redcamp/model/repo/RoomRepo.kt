package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.remote.RoomApi
import io.reactivex.Single

class RoomRepo(val api: RoomApi) {
    /** type 0: rooms the user joined, 1: rooms the user started. */
    fun getRoomList(type: Int, pageNum: Int, pageSize: Int): Single<BaseJson<List<RoomEntity>>> =
        api.getRoomList(type, pageNum, pageSize)

    fun joinRoom(roomId: String): Single<BaseJson<Any>> = api.joinRoom(json { addProperty("roomId", roomId) })
}
