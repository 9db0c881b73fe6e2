package com.pelvavex.redcamp.view.homework

/** Runs once the loaded homework is laid out: measures the teacher's task to collapse it. */
class HomeWorkDetailsActivityLoadDataRunnable internal constructor(private val consumer: HomeWorkDetailsActivityLoadDataConsumer) : Runnable {
    override fun run() {
        // Needs measured heights, so it must not run before the task is laid out.
        consumer.activity.handleTeacherWorkZhanKai()
    }
}
