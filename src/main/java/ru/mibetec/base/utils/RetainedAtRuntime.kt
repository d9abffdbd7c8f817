package ru.mibetec.base.utils

/**
 * Marks a request field whose annotation is kept in the class file for reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RetainedAtRuntime
