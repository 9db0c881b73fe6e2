package com.pelvavex.redcamp.model.data

/** The check shown while a course plays: the code to show and the answer it wants. */
data class KcCheckCodeEntity(
    var code: String = "",
    var value: String = ""
)
