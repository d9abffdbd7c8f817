package app.timezone

import org.joda.time.DateTimeZone

/** The time zone the user has chosen (that of the selected region), in which dates are shown. */
interface TimeZoneProvider {

    fun selectedTimeZone(): DateTimeZone
}
