package com.pelvavex.redcamp.model.data

/** A course with its lessons (the pool), as the player opens it. */
data class CourseInfoEntity(
    var courseInfo: RedCourseEntity = RedCourseEntity(),
    var poolList: List<LessonEntity>? = null
)
