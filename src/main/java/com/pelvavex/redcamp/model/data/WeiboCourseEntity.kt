/*
 * A course found by the weibo/courses search, with id and name; Serializable.
 */
package com.pelvavex.redcamp.model.data

import java.io.Serializable

data class WeiboCourseEntity(
    var id: String? = null,
    var name: String? = null
) : Serializable
