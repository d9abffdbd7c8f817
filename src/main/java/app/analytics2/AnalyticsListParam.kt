package app.analytics2

/**
 * Marks a list field of an [AnalyticsEvent]: item i becomes the parameter "[value]<i + startIndex>".
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsListParam(val value: String, val startIndex: Int = 0)
