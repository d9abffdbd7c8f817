package ru.mibetec.base.formatter.date

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/** Formats dates and times for display; a null zone means the selected time zone. */
interface DateFormatter {

    /**
     * A display format: a SimpleDateFormat pattern ([formatString], or the string resource [formatStringRes]),
     * with month names in the nominative case when [isNominative], else in the genitive ("5 мая").
     * A quoted '{time}' in a pattern stands for the time in the user's clock format.
     */
    enum class Format(val formatString: String?, val formatStringRes: Int = 0, val isNominative: Boolean = false) {
        TIME("HH:mm"),
        DATE_SHORTEST_SMART("dd.MM"),
        DATE_SMART("d MMMM"),
        DATE_TIME_SMART("d MMMM, '{time}'"),
        DATE_MEDIUM("d MMMM yyyy"),
        DATE_TIME_LONG("d MMMM yyyy, '{time}'"),
        DATE_CARD("MM/yy"),
        MONTH_YEAR("MMMM yyyy", isNominative = true),
    }

    /** How a time interval is shown: with its date (FULL) or the times alone (SHORT). */
    enum class IntervalFormat {
        FULL,
        SHORT,
    }

    fun formatDate(format: Format, date: Date, customTimeZone: DateTimeZone?): String

    fun formatDateTime(format: Format, dateTime: DateTime): String

    fun formatDateTimeInZone(format: Format, dateTime: DateTime, targetTimeZone: DateTimeZone?): String

    fun formatLocalDate(format: Format, localDate: LocalDate): String

    fun formatLocalDateInZone(format: Format, localDate: LocalDate, targetTimeZone: DateTimeZone?): String

    fun formatLocalDateTime(format: Format, localDateTime: LocalDateTime): String

    fun formatLocalDateTimeInZone(format: Format, localDateTime: LocalDateTime, targetTimeZone: DateTimeZone?): String

    fun formatTimeInZone(date: DateTime, targetTimeZone: DateTimeZone?): String

    fun formatLocalTime(time: LocalTime): String
}
