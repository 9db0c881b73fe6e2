package com.pelvavex.redcamp.model.data

data class MyPicBean(
    var picUrl: String? = null
)
