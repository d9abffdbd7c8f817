package app.format

import app.core.time.SystemClock2
import app.timezone.TimeZoneProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.model.country.Country

/** Dates as orders and pickers show them: today, tomorrow and yesterday by the region's calendar, else the date. */
@RunWith(RobolectricTestRunner::class)
class LocalizedDateFormatterTest {
    private val moscow = DateTimeZone.forOffsetHours(3)
    private val formatter = LocalizedDateFormatter(RuntimeEnvironment.getApplication(), Country.RU, object : TimeZoneProvider {
        override fun selectedTimeZone() = moscow
    }, SystemClock2)

    @After
    fun reset() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun nearDaysAreNamedByTheRegionsCalendarAndOthersShowTheirDate() {
        val now = DateTime(2026, 3, 10, 23, 50, moscow)
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        assertEquals(listOf("Today", "Tomorrow", "Tomorrow", "Yesterday", "12 March"), listOf(now, now.plusMinutes(20),
            now.withZone(DateTimeZone.UTC).plusHours(1), now.minusDays(1), now.plusDays(2)).map { formatter.formatDateTime(Format.DATE_SMART, it) })
        assertEquals("12.03", formatter.formatLocalDate(Format.DATE_SHORTEST_SMART, LocalDate(2026, 3, 12)))
        assertEquals("Tomorrow 12:10 AM", formatter.formatDateTime(Format.DATE_TIME_SMART, now.plusMinutes(20)))
        assertEquals("19 April 2026", formatter.formatDateTime(Format.DATE_MEDIUM, now.plusDays(40)))
    }
}
