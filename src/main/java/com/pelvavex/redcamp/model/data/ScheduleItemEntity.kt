package com.pelvavex.redcamp.model.data

data class ScheduleItemEntity(
    var id: Long = 0,
    var userId: Long = 0,
    var date: String? = null,
    var startTime: String? = null,
    var createTime: String? = null,
    var content: String? = null
)
