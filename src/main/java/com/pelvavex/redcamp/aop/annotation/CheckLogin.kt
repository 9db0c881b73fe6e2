package com.pelvavex.redcamp.aop.annotation

/** Marks a method that needs a logged-in user. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckLogin
