/*
 * A study entry with title, time and progress, classified by type and secondType.
 */
package com.pelvavex.redcamp.model.data

data class HomeStudyDataEntity(
    var type: Int = 0,
    var secondType: Int = 0,
    var title: String? = null,
    var time: String? = null,
    var isGuoQi: Boolean = false,
    var progress: Int = 0
)
