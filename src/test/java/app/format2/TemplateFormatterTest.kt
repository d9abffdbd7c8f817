/*
 * Renders server templates through TemplateFormatter, which fills {key} placeholders from typed
 * parameters using the RU money formatter and a date formatter fixed to UTC+3. The date formatter
 * is also called directly for its smart and fixed formats. Joda's current time is frozen inside
 * one test and restored after every test.
 */
package app.format2

import app.amount.CountryFormatter
import app.core.time.SystemClock2
import app.format.LocalizedDateFormatter
import app.startup.AppBootstrap
import app.timezone.TimeZoneProvider
import java.math.BigDecimal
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
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam

/** Server templates and dates as the cancel and discount screens show them: typed values fill {key}s, unknown keys stay. */
@RunWith(RobolectricTestRunner::class)
class TemplateFormatterTest {
    /**
     * Region zone at UTC+3; the date formatter decides calendar days in it.
     */
    private val zone = DateTimeZone.forOffsetHours(3)
    private val dates = LocalizedDateFormatter(RuntimeEnvironment.getApplication(), Country.RU, object : TimeZoneProvider {
        override fun selectedTimeZone() = zone
    }, SystemClock2)
    private val formatter = TemplateFormatter(CountryFormatter(Country.RU).formatter, dates, AppBootstrap())

    /**
     * Turns the pairs into an ApiTemplate parameter list. toString means the comparison sees only
     * the text.
     */
    private fun render(template: String, vararg params: Pair<String, ApiTemplateParam.Value>) =
        formatter.render(ApiTemplate(template, params.map { ApiTemplateParam(it.first, it.second) })).toString()

    @Test
    fun valuesReplaceTheirKeysAndOnlyALeadingValueKeepsItsCase() {
        // Money 1500 is grouped with a space and gets the ruble sign, and Number 2.50 keeps both
        // decimals. Text "Snow" is lowercased in the middle of the sentence, while a value at the
        // very start keeps its case, as the next assertion shows.
        assertEquals("Fee 1 500 ₽ for 2.50 KM: snow",
            render("Fee {fee} for {distance} KM: {why}", "fee" to ApiTemplateParam.Value.Money(BigDecimal("1500")),
                "distance" to ApiTemplateParam.Value.Number(BigDecimal("2.50")), "why" to ApiTemplateParam.Value.Text("Snow")))
        // Keys with no matching parameter, and ones such as {a-b}, are left exactly as written.
        assertEquals("Snow{missing}{a-b}", render("{why}{missing}{a-b}", "why" to ApiTemplateParam.Value.Text("Snow")))
    }

    @Test
    fun aWindowWithinOneDayShowsItsDateOnceAndOneOverSeveralDaysShowsBothDates() {
        // A two-hour window on one day prints the date once, followed by both times. A window
        // ending a day later prints a time and a date at each end.
        val from = DateTime(2026, 3, 10, 9, 0, zone)
        assertEquals("At 10 march 9:00 am – 11:00 am", render("At {when}", "when" to ApiTemplateParam.Value.DateTimeInterval(from, from.plusHours(2))))
        assertEquals("At 9:00 am 10 march – 9:00 am 11 march",
            render("At {when}", "when" to ApiTemplateParam.Value.DateTimeInterval(from, from.plusDays(1))))
    }

    @After
    fun reset() = DateTimeUtils.setCurrentMillisSystem()

    /** The dates in them: today, tomorrow and yesterday by the region's calendar, else the date. */
    @Test
    fun nearDaysAreNamedByTheRegionsCalendarAndOthersShowTheirDate() {
        // 23:50 in UTC+3, ten minutes before midnight; frozen so that today is fixed for every
        // call below.
        val now = DateTime(2026, 3, 10, 23, 50, zone)
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        // Twenty minutes later crosses midnight, which gives Tomorrow. The UTC copy plus one hour
        // is still the same day in UTC, but it is 00:50 of the next day in UTC+3, so it is also
        // Tomorrow. Two days ahead is not a near day and shows its date.
        assertEquals(listOf("Today", "Tomorrow", "Tomorrow", "Yesterday", "12 March"), listOf(now, now.plusMinutes(20),
            now.withZone(DateTimeZone.UTC).plusHours(1), now.minusDays(1), now.plusDays(2)).map { dates.formatDateTime(Format.DATE_SMART, it) })
        // A date two days ahead is not near, so the shortest smart format falls back to day and
        // month in digits.
        assertEquals("12.03", dates.formatLocalDate(Format.DATE_SHORTEST_SMART, LocalDate(2026, 3, 12)))
        assertEquals("Tomorrow 12:10 AM", dates.formatDateTime(Format.DATE_TIME_SMART, now.plusMinutes(20)))
        // Forty days ahead uses the medium format: day, month name and year.
        assertEquals("19 April 2026", dates.formatDateTime(Format.DATE_MEDIUM, now.plusDays(40)))
    }
}
