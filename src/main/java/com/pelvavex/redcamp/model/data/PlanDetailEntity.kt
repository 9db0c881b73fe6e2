package com.pelvavex.redcamp.model.data

/** A study plan with its items; an item's type "01"/"02" is a video/audio lesson. */
data class PlanDetailEntity(
    var id: String? = null,
    var title: String? = null,
    var planDetailList: List<PlanDetail?>? = null
) {
    /**
     * Entries of planDetailList may be null; check each before reading its type.
     */
    data class PlanDetail(
        var planId: String? = null,
        var detailId: String? = null,
        var type: String? = null
    )
}
