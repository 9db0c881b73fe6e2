/*
 * Builds the room requests of RoomApi from plain arguments and returns each Single as it is.
 * Joining, cancelling and creating wrap their arguments in a JSON body under fixed keys; the
 * listing and the categories pass straight through.
 */
package com.pelvavex.redcamp.model.repo

import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.model.remote.RoomApi
import io.reactivex.Single

class RoomRepo(val api: RoomApi) {
    /** type 1: rooms the user started, any other: rooms the user joined. */
    fun getRoomList(type: Int, pageNum: Int, pageSize: Int): Single<BaseJson<List<RoomEntity>>> =
        api.getRoomList(type, pageNum, pageSize)

    fun joinRoom(roomId: String): Single<BaseJson<Any>> = api.joinRoom(json { addProperty("roomId", roomId) })

    fun cancelRoom(roomId: String): Single<BaseJson<Any>> = api.cancelRoom(json { addProperty("roomId", roomId) })

    fun getRoomCategories(): Single<BaseJson<List<ClassTypeEntity>>> = api.getRoomCategories()

    /**
     * All six values are Strings sent as given, so date must already read yyyy-MM-dd and the times
     * HH:mm; swapping startTime and endTime compiles.
     */
    fun createRoom(title: String, categoryId: String, content: String, date: String, startTime: String, endTime: String): Single<BaseJson<RoomEntity>> =
        api.createRoom(json {
            addProperty("title", title)
            addProperty("categoryId", categoryId)
            addProperty("content", content)
            addProperty("date", date)
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        })
}
