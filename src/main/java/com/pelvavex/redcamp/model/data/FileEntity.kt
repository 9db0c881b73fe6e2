package com.pelvavex.redcamp.model.data

/** A folder of the materials (no url) or a file in one. */
data class FileEntity(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null
)
