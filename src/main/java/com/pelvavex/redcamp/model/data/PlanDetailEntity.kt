package com.pelvavex.redcamp.model.data

/** A study plan with its items. */
data class PlanDetailEntity(
    var id: String? = null,
    var title: String? = null,
    var list: List<HomeStudyPlanEntity>? = null
)
