/*
 * A schedule entry from schedule/list, with its date, start time and content text.
 */
package com.pelvavex.redcamp.model.data

data class ScheduleItemEntity(
    var id: Long = 0,
    var userId: Long = 0,
    var date: String = "",
    var startTime: String = "",
    var createTime: String = "",
    var content: String = ""
)
