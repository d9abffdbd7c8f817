package app.storage

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Writes date-times the way the API sends and takes them: ISO 8601 with the zone offset, to the
 * second, e.g. 2024-05-01T10:30:00+03:00.
 */
object Logger2 {
    @JvmStatic
    fun formatDateTime(dateTime: DateTime): String = ISODateTimeFormat.dateTimeNoMillis().print(dateTime)
}
