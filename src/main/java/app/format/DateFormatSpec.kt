/*
 * Immutable holder pairing an enabled flag with a Joda zone and formatter.
 */
package app.format

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

class DateFormatSpec(
    val enabled: Boolean,
    val timeZone: DateTimeZone,
    val formatter: DateTimeFormatter
)
