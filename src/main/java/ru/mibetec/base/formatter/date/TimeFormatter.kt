/*
 * Every public method gets its Joda formatter from formatter, which picks the pattern from the
 * device clock setting on each call and applies the country's locale. Date and DateTime values are
 * shifted into a zone before printing, while LocalTime is printed as it stands.
 */
package ru.mibetec.base.formatter.date

import android.content.Context
import android.text.format.DateFormat
import app.timezone.TimeZoneProvider
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mibetec.base.model.country.Country

/** Formats times of day in the device's 24- or 12-hour clock; a null zone means the selected time zone. */
class TimeFormatter(
    private val context: Context,
    private val country: Country,
    private val timeZoneProvider: TimeZoneProvider,
) {

    /**
     * Each format carries both patterns: SHORT prints 14:05 as 14:05 in 24-hour mode and as 2:05
     * followed by the locale's afternoon marker in 12-hour mode.
     */
    enum class Format(val pattern24Hour: String, val pattern12Hour: String) {
        SHORT("HH:mm", "h:mm a"),
    }

    fun formatDate(format: Format, date: Date, timeZone: DateTimeZone?): String =
        formatDateTime(format, DateTime(date), timeZone)

    fun formatDateTime(format: Format, dateTime: DateTime, timeZone: DateTimeZone?): String =
        formatter(format).withZone(timeZone ?: timeZoneProvider.selectedTimeZone()).print(dateTime)

    /**
     * A LocalTime carries no zone, so no zone is applied and the selected time zone plays no part.
     */
    fun formatLocalTime(format: Format, time: LocalTime): String = formatter(format).print(time)

    private fun formatter(format: Format): DateTimeFormatter {
        // The setting is read on each call, so a change of the device clock mode shows up on the
        // next format.
        val pattern = if (DateFormat.is24HourFormat(context)) format.pattern24Hour else format.pattern12Hour
        return DateTimeFormat.forPattern(pattern).withLocale(country.systemLocale)
    }
}
