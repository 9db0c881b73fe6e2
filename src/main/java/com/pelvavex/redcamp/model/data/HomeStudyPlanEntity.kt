package com.pelvavex.redcamp.model.data

/** A study plan, exam or course assigned to the user. */
data class HomeStudyPlanEntity(
    var id: String? = null,
    var title: String? = null,
    var category: Int = 0,
    var type: Int = 0,
    var rate: Int = 0,
    var startTime: Long = 0,
    var endTime: Long = 0
)
