package com.pelvavex.redcamp.model.data

import java.io.Serializable

/**
 * Serves as activity category, questionnaire and questionnaire-list entry alike.
 */
data class ClassTypeEntity(
    var id: String? = null,
    var title: String? = null,
    var path: String? = null
) : Serializable {
    /** The pickers show it by its title. */
    override fun toString() = title ?: ""
}
