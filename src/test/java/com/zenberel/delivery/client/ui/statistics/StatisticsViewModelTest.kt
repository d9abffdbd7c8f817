/*
 * Builds StatisticsViewModel over a StatisticsApi that returns a fixed Single, a currency
 * formatter for Locale.US, and a Strings that turns each resource id into "#" plus the id. It runs
 * the loading action and reads contentState. The months are given out of order so the sorting can
 * be seen. The error case compares against an ErrorState built from the same "#id" strings, so no
 * resource text is needed.
 */
package com.zenberel.delivery.client.ui.statistics

import app.localization.Strings
import app.startup.CountryProvider
import com.google.gson.Gson
import io.reactivex.Single
import java.util.Locale
import kotlinx.coroutines.runBlocking
import money.format.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.statistics.remote.StatisticsApi
import statistics.StatisticsHolder
import statistics2.StatisticsDto
import testing.Recorder

/** Job 56's rules: the statistics show the whole period first and then each month, newest first; a failed load is the error (the screen with no orders: StatisticsFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {

    private fun load(answer: Single<StatisticsDto>): StatisticsState {
        val api = object : StatisticsApi {
            override fun queryStatistics() = answer
        }
        // Only getString answers; the "#id" form lets expected strings be built from R ids.
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        // DateFormatter and CountryProvider are whatever Recorder().of() returns; no behaviour is
        // set for them.
        val viewModel = StatisticsViewModel(StatisticsHolder(api), CurrencyFormatter(7, Locale.US), Recorder().of<DateFormatter>(),
            Recorder().of<CountryProvider>(), strings)
        // loadContent() gives the loading action and the trailing () runs it; runBlocking waits
        // for it to finish.
        runBlocking { viewModel.loadContent()() }
        return viewModel.currentState().contentState
    }

    /**
     * One order_stats entry. avg and avg_address just repeat sum, since the assertions read only
     * the period, the selection and the count.
     */
    private fun month(year: Int, month: Int, count: Int, sum: String) =
        """{"year": $year, "month": $month, "count": $count, "sum": "$sum", "avg": "$sum", "avg_address": "$sum"}"""

    @Test
    fun monthsFollowTheWholePeriodNewestFirst() {
        // The months arrive as 2025-11, 2026-1, 2025-12 and come out as 2026-1, 2025-12, 2025-11,
        // so they are ordered by year and then month, newest first. The totals count, 4, is 1 + 2
        // + 1.
        val json = """{"order_stats": [${month(2025, 11, 1, "100")}, ${month(2026, 1, 2, "300")}, ${month(2025, 12, 1, "50")}],
            "totals": {"count": 4, "sum": "450.00", "avg": "112.50", "avg_address": "56.25"}}"""
        val pages = (load(Single.just(Gson().fromJson(json, StatisticsDto::class.java))) as LoadedState).pages
        assertEquals(listOf("all", "2026-1", "2025-12", "2025-11"), pages.map { (it.period as? MonthPeriod)?.run { "$year-$month" } ?: "all" })
        // Only the whole-period page starts selected.
        assertEquals(listOf(true, false, false, false), pages.map { it.selected })
        assertEquals(listOf("4", "2", "1", "1"), pages.map { it.ordersCount })

        assertEquals(ErrorState("#${R.string.statistics_error}", "#${R.string.statistics_retry}"), load(Single.error(RuntimeException())))
    }
}
