package app.analytics2

/**
 * Marks a field of an [AnalyticsEvent] as the event parameter [value]; [AnalyticsEvent.toParams]
 * reads it.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsParam(val value: String)
