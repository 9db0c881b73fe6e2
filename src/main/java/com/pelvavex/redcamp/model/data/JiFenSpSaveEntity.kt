package com.pelvavex.redcamp.model.data

/** Study time (seconds) saved for points, with the day it counts for. */
data class JiFenSpSaveEntity(
    var dayTime: Long = 0,
    var studyTime: Long = 0
)
