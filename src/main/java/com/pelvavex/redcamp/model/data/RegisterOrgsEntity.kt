package com.pelvavex.redcamp.model.data

/** A party organisation. */
data class RegisterOrgsEntity(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var label: String? = null
)
