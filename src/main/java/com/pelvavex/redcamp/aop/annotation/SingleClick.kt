package com.pelvavex.redcamp.aop.annotation

/** Marks a click handler that ignores a second click within [value] ms. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
