package app.time

/**
 * Holder of the time-zone helpers; the delivery-interval binding reads it before building its
 * repository and calls no member.
 */
object TimeZones
