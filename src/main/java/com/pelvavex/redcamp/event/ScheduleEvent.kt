package com.pelvavex.redcamp.event

/** A schedule changed on the given date. */
class ScheduleEvent(val event: String, val year: Int = 0, val month: Int = 0, val day: Int = 0)
