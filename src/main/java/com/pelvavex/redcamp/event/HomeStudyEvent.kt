package com.pelvavex.redcamp.event

/** A study list should reload; [event] names which. */
class HomeStudyEvent(val event: String)
