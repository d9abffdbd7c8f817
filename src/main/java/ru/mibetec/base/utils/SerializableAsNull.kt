package ru.mibetec.base.utils

/**
 * Marks a field that SerializableAsNullConverter writes to JSON as null when it has no value,
 * instead of leaving it out.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializableAsNull

typealias RetainedAtRuntime = SerializableAsNull
