package com.pelvavex.redcamp.model.data

/** The answer to a points report: the points given and today's total for the event. */
data class ReportJiFenEntity(
    var eventId: Int = 0,
    var jiFen: Int = 0,
    var toDayJiFenNum: Int = 0
)
