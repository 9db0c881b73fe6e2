package com.pelvavex.redcamp.model.data

data class HomeWorkDetailEntity(
    var id: Long = 0,
    var title: String? = null,
    var content: String? = null,
    var answer: String? = null,
    var teacherPicList: List<MyPicBean>? = null,
    var userPicList: List<MyPicBean>? = null
)
