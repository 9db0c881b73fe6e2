package com.pelvavex.redcamp.model.data

/** The "mine" tab's header: the user's name and label, and the points of today, this week and all. */
data class MineInfo(
    var name: String? = null,
    var label: String? = null,
    var dayScore: Int = 0,
    var weekScore: Int = 0,
    var totalScore: Int = 0
) {
    fun daySum(): String = dayScore.toString()
    fun weekSum(): String = weekScore.toString()
    fun totalSum(): String = totalScore.toString()
}
