package com.pelvavex.redcamp.model.data

/** A homework in the user's list: its id for the details, its name, and status 0 not handed in, 1 handed in. */
data class HomeWorkDataEntity(
    var userHomeworkId: Long = 0,
    var name: String? = null,
    var status: Int = 0
)
