package com.pelvavex.redcamp.model.data

import java.io.Serializable

/** A video meeting room. */
data class RoomEntity(
    var id: String? = null,
    var roomId: String = "",
    var title: String? = null,
    var code: String? = null,
    var date: String? = null,
    var category: String? = null,
    var url: String? = null
) : Serializable
