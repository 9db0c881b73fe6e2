package com.pelvavex.redcamp.model.data

/** The newest app version the backend offers. */
data class CheckUpdateEntity(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var url: String? = null,
    var content: String? = null,
    var isForce: Boolean = false
)
