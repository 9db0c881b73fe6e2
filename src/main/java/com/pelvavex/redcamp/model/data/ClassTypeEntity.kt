package com.pelvavex.redcamp.model.data

data class ClassTypeEntity(
    var id: String? = null,
    var title: String? = null,
    var path: String? = null
)
