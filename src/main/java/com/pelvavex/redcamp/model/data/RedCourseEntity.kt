package com.pelvavex.redcamp.model.data

import java.io.Serializable

/** A course or live lesson as the lists show it. */
data class RedCourseEntity(
    var id: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var label: String? = null,
    var content: String? = null,
    var author: String? = null,
    var pcPath: String? = null,
    var url: String? = null,
    var type: String = "",
    var rate: Int = 0,
    var progress: Int = 0,
    var duration: Int = 0,
    var userTime: Int = 0,
    var lessonNum: Int = 0,
    var listenCount: Int = 0,
    var liveStatus: Int = 0,
    var peopleNums: Int = 0,
    var playbackCount: Int = 0,
    var startTime: Long = 0,
    var validateTime: List<String>? = null,
    var isVerify: Boolean = false
) : Serializable
