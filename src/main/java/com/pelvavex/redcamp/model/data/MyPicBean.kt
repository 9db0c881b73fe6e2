package com.pelvavex.redcamp.model.data

import java.io.Serializable

data class MyPicBean(
    var picUrl: String? = null
) : Serializable
