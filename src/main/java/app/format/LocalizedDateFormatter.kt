/*
 * Implements DateFormatter for the country's system locale and the user's selected time zone. Most
 * date entry points turn their Joda input into a java.util.Date and funnel into formatDate.
 * formatDate builds one SimpleDateFormat per Format, with month and weekday names from app
 * resources, and keeps it in formatCache. Smart formats swap dates within one calendar day of now
 * for today, tomorrow or yesterday strings, while TIME and {time} markers go to timeFormatter.
 * Cached formatters are reused across calls, and their zone is reset on each call.
 */
package app.format

import android.content.Context
import app.core.time.Clock2
import app.core.time.SystemClock2
import app.timezone.TimeZoneProvider
import com.zenberel.delivery.client.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.formatter.date.TimeFormatter
import ru.mibetec.base.model.country.Country

class LocalizedDateFormatter(
    val context: Context,
    private val country: Country,
    val timeZoneProvider: TimeZoneProvider,
    private val clock: Clock2
) : DateFormatter {

    /**
     * Shares this formatter's context, country and zone provider; used for TIME output and for
     * {time} substitution.
     */
    val timeFormatter = TimeFormatter(context, country, timeZoneProvider)

    /**
     * Formats with the given pattern, then replaces every case-sensitive {time} marker in the
     * result with the short time in sourceTimeZone.
     */
    private fun formatWithTimePlaceholder(date: Date, format: SimpleDateFormat, sourceTimeZone: DateTimeZone?): String {
        var formattedString: String = format.format(date)
        if (formattedString.contains("{time}")) {
            val formattedTime = timeFormatter.formatDate(TimeFormatter.Format.SHORT, date, sourceTimeZone)
            formattedString = formattedString.replace("{time}", formattedTime, false)
        }
        return formattedString
    }

    override fun formatDate(format: Format, date: Date, customTimeZone: DateTimeZone?): String {
        // An explicit zone wins; otherwise the user's selected zone is used, converted to
        // java.util.TimeZone for SimpleDateFormat.
        val timeZone = customTimeZone?.toTimeZone() ?: timeZoneProvider.selectedTimeZone().toTimeZone()
        // Created only on the first request for a Format; locale, pattern and symbols then stay
        // fixed for that entry.
        val formatter = formatCache.getOrPut(format) {
            val locale = country.systemLocale
            SimpleDateFormat(
                format.formatString ?: context.getString(format.formatStringRes),
                locale
            ).apply {
                this.timeZone = timeZone
                // Replaces the locale's default symbols, so month and weekday names come from
                // string resources.
                dateFormatSymbols = DateFormatSymbols(locale).apply {
                    val monthIds = if (format.isNominative) nominativeMonthIds
                    else genitiveMonthIds
                    // Index 0 is January, matching Calendar.JANUARY being 0.
                    months = monthIds.map { context.getString(it) }.toTypedArray()
                    // Weekday slots are indexed by Calendar constants, SUNDAY as 1 through
                    // SATURDAY as 7, so slots 0, 8 and 9 stay empty strings.
                    weekdays = Array(10) { weekdayNames[it]?.let(context::getString) ?: "" }
                }
            }
        }

        // The cached formatter's zone is replaced only when its rules differ from the
        // requested one.
        if (!formatter.timeZone.hasSameRules(timeZone)) {
            // Because cached formatters are shared, a call with another zone changes the entry for
            // later calls too, which is why each call checks it.
            formatter.timeZone = timeZone
        }

        return when (format) {
            // Uses timeFormatter with a null zone, so customTimeZone and the cached pattern are
            // not used for TIME.
            Format.TIME -> timeFormatter.formatDate(TimeFormatter.Format.SHORT, date, null)
            Format.DATE_SHORTEST_SMART, Format.DATE_SMART -> {
                // The current time is shifted by SystemClock2.offset before comparing days.
                val now = DateTime.now(timeZoneProvider.selectedTimeZone()).plus(SystemClock2.offset)
                val formatDate = DateTime(date, timeZoneProvider.selectedTimeZone())
                // Compares calendar dates in the selected zone, even when customTimeZone is given,
                // and takes the absolute value. For example, a date at 23:50 and now at 00:10 the
                // next day give 1, and that date is not after now, so it prints yesterday.
                val days = abs(Days.daysBetween(formatDate.toLocalDate(), now.toLocalDate()).days)
                when (days) {
                    // same day
                    0 -> context.getString(R.string.today)
                    // With a one-day gap, the full instants decide the direction.
                    1 ->
                        if (formatDate.isAfter(now)) {
                            // next day
                            context.getString(R.string.tomorrow)
                        } else {
                            // previous day
                            context.getString(R.string.yesterday)
                        }
                    else -> formatWithTimePlaceholder(date, formatter, customTimeZone)
                }
            }
            // Recurses twice with null zones, joining the smart date and the short time with a
            // space; customTimeZone is dropped.
            Format.DATE_TIME_SMART -> formatDate(Format.DATE_SMART, date, null) + " " +
                formatDate(Format.TIME, date, null)
            else -> formatWithTimePlaceholder(date, formatter, customTimeZone)
        }
    }

    override fun formatDateTime(format: Format, dateTime: DateTime): String {
        return formatDateTimeInZone(format, dateTime, null)
    }

    override fun formatDateTimeInZone(format: Format, dateTime: DateTime, targetTimeZone: DateTimeZone?): String {
        return formatDate(format, dateTime.toDate(), targetTimeZone)
    }

    override fun formatLocalDate(format: Format, localDate: LocalDate): String {
        return formatLocalDateInZone(format, localDate, null)
    }

    override fun formatLocalDateInZone(format: Format, localDate: LocalDate, targetTimeZone: DateTimeZone?): String {
        // A LocalDate is treated as midnight at the start of that day.
        return formatLocalDateTimeInZone(format, localDate.toLocalDateTime(LocalTime.MIDNIGHT), targetTimeZone)
    }

    override fun formatLocalDateTime(format: Format, localDateTime: LocalDateTime): String {
        return formatLocalDateTimeInZone(format, localDateTime, null)
    }

    override fun formatLocalDateTimeInZone(format: Format, localDateTime: LocalDateTime, targetTimeZone: DateTimeZone?): String {
        // The local value is read as wall time in the selected zone to get an instant, then shown
        // in targetTimeZone, so the hour can shift when the two zones differ.
        return formatDate(format, localDateTime.toDate(timeZoneProvider.selectedTimeZone().toTimeZone()), targetTimeZone)
    }

    override fun formatTimeInZone(date: DateTime, targetTimeZone: DateTimeZone?): String {
        // Skips formatDate and goes directly to timeFormatter with the given zone.
        return timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, date, targetTimeZone)
    }

    override fun formatLocalTime(time: LocalTime): String {
        return timeFormatter.formatLocalTime(TimeFormatter.Format.SHORT, time)
    }

    /**
     * Resource tables shared by every instance.
     */
    companion object {
        // Month name string resources, one per month of the year
        private val genitiveMonthIds = arrayOf(
            R.string.month_january_genitive,
            R.string.month_february_genitive,
            R.string.month_march_genitive,
            R.string.month_april_genitive,
            R.string.month_may_genitive,
            R.string.month_june_genitive,
            R.string.month_july_genitive,
            R.string.month_august_genitive,
            R.string.month_september_genitive,
            R.string.month_october_genitive,
            R.string.month_november_genitive,
            R.string.month_december_genitive
        )

        /**
         * Standalone month forms, used when a Format is nominative.
         */
        private val nominativeMonthIds = arrayOf(
            R.string.month_january,
            R.string.month_february,
            R.string.month_march,
            R.string.month_april,
            R.string.month_may,
            R.string.month_june,
            R.string.month_july,
            R.string.month_august,
            R.string.month_september,
            R.string.month_october,
            R.string.month_november,
            R.string.month_december
        )

        /**
         * Keyed by java.util.Calendar weekday constants so the keys line up with the weekdays
         * array slots above.
         */
        private val weekdayNames = mapOf(
            Calendar.MONDAY to R.string.monday,
            Calendar.TUESDAY to R.string.tuesday,
            Calendar.WEDNESDAY to R.string.wednesday,
            Calendar.THURSDAY to R.string.thursday,
            Calendar.FRIDAY to R.string.friday,
            Calendar.SATURDAY to R.string.saturday,
            Calendar.SUNDAY to R.string.sunday
        )
    }

    /**
     * Keyed by Format, filled lazily in formatDate and never cleared, so entries last as long as
     * this instance.
     */
    private val formatCache = hashMapOf<Format, SimpleDateFormat>()
}
