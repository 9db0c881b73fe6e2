package com.pelvavex.redcamp.model.data

/** A party organisation: its name (title) and the text about it (content). */
data class DangOrganizationEntity(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null
)
