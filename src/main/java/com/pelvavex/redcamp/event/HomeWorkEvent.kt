package com.pelvavex.redcamp.event

/** Homework changes; [picIndex] is the picture a "DelHomeWorkPicItem" removes (-100: all, -1: none). */
class HomeWorkEvent(val event: String, val picIndex: Int = -1)
