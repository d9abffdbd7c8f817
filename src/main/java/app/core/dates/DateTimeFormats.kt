package app.core.dates

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The date-time text the app sends to its backend and analytics: ISO-8601 with offset.
 */
object DateTimeFormats {

    @JvmStatic
    fun format(dateTime: DateTime): String = ISODateTimeFormat.dateTimeNoMillis().print(dateTime)
}
