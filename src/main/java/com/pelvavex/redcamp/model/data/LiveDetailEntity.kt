/*
 * A live lesson from live/detail: name, cover, room, teacher account, pull-stream address, appId
 * and userSig.
 */
package com.pelvavex.redcamp.model.data

data class LiveDetailEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var roomId: String? = null,
    var teacherAccount: String? = null,
    var appId: Int = 0,
    var pullFlowAddress: String? = null,
    var userSig: String? = null
)
