package com.pelvavex.redcamp.model.data

import java.io.Serializable

/** One lesson of a course; type "01" is a video. */
data class LessonEntity(
    var id: String = "",
    var title: String? = null,
    var label: String? = null,
    var imageUrl: String? = null,
    var pcPath: String = "",
    var type: String? = null,
    var rate: Int = 0,
    var duration: Int = 0,
    var userTime: Int = 0
) : Serializable
