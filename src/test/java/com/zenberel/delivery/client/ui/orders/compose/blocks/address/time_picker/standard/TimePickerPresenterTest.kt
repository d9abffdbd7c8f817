/*
 * Exercises the standard time picker presenter against a frozen clock and the UTC zone, reading
 * its date, start and end lists and the callbacks it sends to a recorded view and selection
 * listener. The init block pins the time before the presenter exists, and reset puts the clock and
 * default zone back after each test. onDataSet seeds the picker, centering calls change the day or
 * the start, and reported() waits for the selection callback, which arrives through the main
 * looper. The error, button, collapse and back calls decide how the picker closes.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.os.Looper
import app.dto3.ConfigDto
import app.localization.Strings
import app.util2.toOrderModel
import app.ui.adapter.DateViewModel
import appconfig.AppConfigProvider
import com.google.gson.Gson
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.date.DateFormatter
import testing.Recorder

/** Job 32: the delivery window picker's dates and half-hour slots, its fallbacks and how it closes. */
@RunWith(RobolectricTestRunner::class)
class TimePickerPresenterTest {
    /**
     * Saved so reset can restore the JVM-wide default zone that init replaces.
     */
    private val defaultZone = DateTimeZone.getDefault()
    private val today = LocalDate(2026, 3, 10)
    private val recorder = Recorder()
    private val calls = recorder.calls
    /**
     * Server config parsed through the app's DTO and mapper; its two day limits shape the date
     * list the presenter builds.
     */
    private val config = object : AppConfigProvider by Recorder().of() {
        override fun getAppServerConfig() = toOrderModel(Gson().fromJson(
            """{"max_order_duration_days": 4, "max_difference_from_today_for_first_point_days": 3, "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
    }
    /**
     * Times print as hours and minutes and dates in ISO form, so labels can be compared as plain
     * strings.
     */
    private val formatter = object : DateFormatter by Recorder().of() {
        override fun formatLocalTime(time: LocalTime): String = time.toString("HH:mm")
        override fun formatLocalDate(format: DateFormatter.Format, localDate: LocalDate): String = localDate.toString()
    }
    /**
     * String resources render as "#" plus their id, so list entries that are not clock times show
     * up as such ids.
     */
    private val strings = object : Strings by recorder.of() {
        override fun getString(stringResourceId: Int) = "#$stringResourceId"
    }
    private val presenter: TimePickerPresenter

    init {
        // Zone and clock are fixed before the presenter is built, so anything it reads from the
        // clock during construction or attach already sees 10:10 UTC on the test day.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        DateTimeUtils.setCurrentMillisFixed(today.toLocalDateTime(LocalTime(10, 10)).toDateTime(DateTimeZone.UTC).millis)
        presenter = TimePickerPresenter(config, formatter, strings, DateTimeZone.UTC)
        presenter.attachView(recorder.of<TimePickerView>())
        presenter.setTimeSelectedListener(recorder.of<TimePickerCallbacks2>())
    }

    /**
     * JUnit builds a fresh instance for each test, so init fixes the clock again every time; this
     * restores system time and the saved zone so other test classes are unaffected.
     */
    @After
    fun reset() {
        DateTimeUtils.setCurrentMillisSystem()
        DateTimeZone.setDefault(defaultZone)
    }

    private fun labels(list: List<DateViewModel>) = list.map { it.label }

    /**
     * Polls up to 100 times with a 20 ms sleep between tries: runs pending main-looper tasks, then
     * returns the latest onTimeSelected call and clears the whole log, or gives "nothing" if none
     * arrives.
     */
    private fun reported(): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.lastOrNull { it.startsWith("onTimeSelected") }?.let { calls.clear(); return it }
            Thread.sleep(20)
        }
        return "nothing"
    }

    @Test
    fun theFirstPointOffersNowAndNoMatterTodayThenHalfHoursToTheEndOfDay() {
        // Index 0 with no day or times, per the test's name a first point with nothing chosen yet.
        presenter.onDataSet(null, null, null, null, null, null, 0, null)
        assertEquals(listOf("2026-03-10", "2026-03-11", "2026-03-12"), labels(presenter.dateViewModelList))
        // At 10:10 the first start entry is a string resource, then slots begin at 10:30, the next
        // half hour after now, and run to 23:00.
        assertEquals(listOf("#2131952472", "10:30", "11:00"), labels(presenter.startViewModelList).take(3))
        assertEquals("23:00", presenter.startViewModelList.last().label)
        // Ends likewise open with a string-resource entry, then run from 11:30 to 23:30, one slot
        // past the last start.
        assertEquals(listOf("#2131951951", "11:30", "12:00"), labels(presenter.endViewModelList).take(3))
        assertEquals("23:30", presenter.endViewModelList.last().label)
        // With nothing centered yet, the report carries only the day, and both times are null.
        assertEquals("onTimeSelected(2026-03-10,null,null)", reported())

        // Another day has no "now": the start runs from midnight and the end from half an hour after it.
        presenter.onDateCentered(1)
        // Half-hour slots from 00:00 through 23:00 make 47 starts, with no string-resource entry
        // ahead of them.
        assertEquals(47, presenter.startViewModelList.size)
        assertEquals("00:00", presenter.startViewModelList.first().label)
        // Centering on 22:30 leaves two end slots, and the report now has both times in Joda's
        // HH:mm:ss.SSS form.
        presenter.onStartCentered(presenter.startViewModelList.indexOfFirst { it.label == "22:30" })
        assertEquals(listOf("23:00", "23:30"), labels(presenter.endViewModelList))
        assertEquals("onTimeSelected(2026-03-11,22:30:00.000,23:00:00.000)", reported())
    }

    @Test
    fun aLaterPointStartsFromThePreviousPointsDayAndWindow() {
        // Per the test's name, the arguments carry the previous point's day, two days ahead, and
        // its 14:00 to 16:00 window, with 15:00 as this point's start; the date list then begins
        // on that day instead of today.
        presenter.onDataSet(today.plusDays(2), LocalTime(15, 0), null, today.plusDays(2), LocalTime(14, 0), LocalTime(16, 0), 1, today.plusDays(1))
        assertEquals(listOf("2026-03-12", "2026-03-13", "2026-03-14"), labels(presenter.dateViewModelList))
        assertEquals("14:00", presenter.startViewModelList.first().label)
        // The start list opens at the previous window's 14:00, yet the selection rests on 15:00,
        // and the end list begins at 16:00.
        assertEquals("15:00", presenter.startViewModelList[presenter.selectedStartViewModelPosition].label)
        assertEquals("16:00", presenter.endViewModelList.first().label)
        assertEquals("onTimeSelected(2026-03-12,15:00:00.000,16:00:00.000)", reported())
    }

    @Test
    fun anErrorHoldsTheButtonAndClosingIsReportedOnce() {
        presenter.onDataSet(null, null, null, null, null, null, 0, null)
        calls.clear()
        // The error is shown and disables the button, so the click that follows dismisses nothing;
        // clearing it re-enables the button, and the next click dismisses with true.
        presenter.onErrorSet("too late")
        presenter.onButtonClicked()
        presenter.onErrorSet(null)
        presenter.onButtonClicked()
        assertEquals(listOf("showError(too late)", "setButtonState(false)", "hideError", "setButtonState(true)", "dismiss(true)"), calls)

        calls.clear()
        // Collapsing reports the selection as finished and dismisses with false; back then only
        // dismisses with true, so onTimeSelectionFinished appears once.
        presenter.onViewCollapsed()
        presenter.onBackButtonClick()
        // Selection reports are filtered out so that only the closing calls are compared.
        assertEquals(listOf("onTimeSelectionFinished", "dismiss(false)", "dismiss(true)"), calls.filter { !it.startsWith("onTimeSelected(") })
    }

    @Test
    fun aLateNowStartEndsTheDayAtHalfPastEleven() {
        // 22:40 rounds up to 23:00: a later point on today, started "now", can only end at 23:30, not run on into 00:00.
        DateTimeUtils.setCurrentMillisFixed(today.toLocalDateTime(LocalTime(22, 40)).toDateTime(DateTimeZone.UTC).millis)
        // Index 1 on today with no times set, a later point whose start is now.
        presenter.onDataSet(today, null, null, today, null, null, 1, today)
        assertEquals(listOf("#2131952472", "23:00"), labels(presenter.startViewModelList))
        assertEquals(listOf("23:30"), labels(presenter.endViewModelList))
    }
}
