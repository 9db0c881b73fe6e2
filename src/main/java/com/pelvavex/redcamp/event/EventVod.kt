package com.pelvavex.redcamp.event

import com.pelvavex.redcamp.model.data.LessonEntity

/** A lesson picked from the lesson list: the player plays it. */
class EventVod(val entity: LessonEntity)
