package com.pelvavex.redcamp.model.data

data class FileEntity(
    var name: String? = null,
    var url: String? = null
)
