package com.pelvavex.redcamp.model.data

import android.text.SpannableString

/** The "mine" tab's header: the user's name and label, and the points of today, this week and all. */
data class MineInfo(
    var name: String? = null,
    var label: String? = null,
    var dayScore: Int = 0,
    var weekScore: Int = 0,
    var totalScore: Int = 0
) {
    /**
     * Plain spans of the number, with no styling: dayScore 12 gives "12".
     */
    fun daySum(): SpannableString = SpannableString(dayScore.toString())
    fun weekSum(): SpannableString = SpannableString(weekScore.toString())
    fun totalSum(): SpannableString = SpannableString(totalScore.toString())
}
