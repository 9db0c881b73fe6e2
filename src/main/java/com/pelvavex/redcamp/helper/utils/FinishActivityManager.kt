package com.pelvavex.redcamp.helper.utils

import android.app.Activity

/** The open screens, so that all of them can be closed at once. */
class FinishActivityManager private constructor() {
    /**
     * Screens must call removeActivity when they go, or they stay referenced here.
     */
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        // Iterates a copy, since a finishing screen may call removeActivity and change the list
        // mid-loop.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val manager = FinishActivityManager()
        fun getManager(): FinishActivityManager = manager
    }
}
