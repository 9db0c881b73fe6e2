package com.pelvavex.redcamp.model.data

data class WeiboCourseEntity(
    var id: String? = null,
    var name: String? = null
)
