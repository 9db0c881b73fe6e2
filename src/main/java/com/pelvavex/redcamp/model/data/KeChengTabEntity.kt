/*
 * A tab of courses, knowledge, dynamics or news, with id and name.
 */
package com.pelvavex.redcamp.model.data

data class KeChengTabEntity(
    var id: String? = null,
    var name: String? = null
)
