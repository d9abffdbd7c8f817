package app.storage

import logging.Logger
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Writes date-times the way the API sends and takes them: ISO 8601 with the zone offset, to the
 * second, e.g. 2024-05-01T10:30:00+03:00.
 */
object Logger2 {
    @JvmStatic
    fun formatDateTime(dateTime: DateTime): String = ISODateTimeFormat.dateTimeNoMillis().print(dateTime)

    /** Debug line through [Logger]. */
    @JvmStatic
    fun log(tag: String?, message: () -> Any?) = Logger.log(tag, message)

    /** Error line with its [error] through [Logger]. */
    @JvmStatic
    fun logError(error: Throwable?, tag: String? = null, message: () -> Any?) = Logger.error(error, tag, message)
}
