package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * Serializable, so it can be put in a Bundle.
 */
data class MyPicBean(
    var picUrl: String? = null,
    /** The picture is a video's cover. */
    var isVideo: Boolean = false
) : Serializable
