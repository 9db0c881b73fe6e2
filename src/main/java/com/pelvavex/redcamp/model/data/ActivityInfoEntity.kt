/*
 * An activity from the backend, with its details, category, questionnaire, sign-up figures and
 * time span. It is Serializable, so it can go whole into an Intent or Bundle.
 */
package com.pelvavex.redcamp.model.data

import java.io.Serializable

data class ActivityInfoEntity(
    var id: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var info: String? = null,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var location: String? = null,
    var questionnaireId: String? = null,
    var registerCount: Int = 0,
    var registerStatus: Long = 0,
    var startTime: Long = 0,
    var endTime: Long = 0
) : Serializable
