/*
 * Turns statistics fetched from the API into the screen's view state. On attach the view model
 * runs loadContent, which moves the content state from idle to loading and then to error, empty or
 * loaded. The loaded pages come from pagesOf, which builds each one through page. Page marks as
 * selected whichever page's period equals the mutable period field. The screen title is set once
 * in initialState and carried unchanged through every later copy of the state.
 */
package com.zenberel.delivery.client.ui.statistics

import ru.mibetec.base.formatter.date.DateFormatter
import app.statistics.MonthlyStatistics
import app.statistics.Statistics
import app.localization.Strings
import app.startup.CountryProvider
import com.talledor.base.mvvm.MviViewModel
import kotlinx.coroutines.rx2.await
import money.format.MoneyFormatter
import org.joda.time.LocalDate
import statistics.StatisticsHolder
import statisticsremote.toStatistics
import java.math.BigDecimal

class StatisticsViewModel(
    private val statisticsProvider: StatisticsHolder,
    private val currencyFormatUtils: MoneyFormatter,
    private val dateFormatter: DateFormatter,
    private val countryProvider: CountryProvider,
    private val strings: Strings
) : MviViewModel<Nothing, StatisticsViewState>()
{
    /**
     * Read only while pages are built, so changing it later does not update pages already in the
     * state.
     */
    var period: StatisticsPeriod = AllPeriod.INSTANCE

    override fun initialState(): StatisticsViewState = StatisticsViewState(
        title = strings.getString(R.string.statistics_title),
        contentState = IdleState.INSTANCE
    )

    override fun onAttach() {
        // loadContent only builds the suspend block; handing it to launchWhileAttached is what
        // starts the load.
        launchWhileAttached(loadContent())
    }

    /**
     * Loads the statistics: one page for the whole period, then one per month, newest first. A
     * failed load shows the error with a retry button.
     */
    fun loadContent(): suspend () -> Unit = {
        updateState(currentState().copy(contentState = LoadingState(true)))
        val contentState = try {
            // await suspends until the Rx source emits. A failure there, in toStatistics, or while
            // building pages below all ends in the catch.
            val statistics = statisticsProvider.statisticsApi.queryStatistics().await().toStatistics()
            // Only the monthly entries decide emptiness; the empty state is shown whatever the
            // total holds.
            if (statistics.monthlyStatistics.isEmpty()) {
                LoadedAndEmptyState(
                    strings.getString(R.string.statistics_empty_title),
                    strings.getString(R.string.statistics_empty_description)
                )
            } else {
                LoadedState(pagesOf(statistics))
            }
        } catch (e: Exception) {
            // Every failure maps to the same generic message, and the exception itself is neither
            // shown nor kept.
            ErrorState(strings.getString(R.string.statistics_error), strings.getString(R.string.statistics_retry))
        }
        updateState(currentState().copy(contentState = contentState))
    }

    private fun pagesOf(statistics: Statistics): List<StatisticsPage> {
        val total = statistics.total
        val allPeriod = page(
            AllPeriod.INSTANCE, strings.getString(R.string.statistics_all_period), total.ordersCount,
            total.totalOrdersPrice, total.averageOrderPrice, total.averageAddressPrice
        )
        // compareMonths orders by year, then month, both descending: 2024-01 comes before 2023-05,
        // and 2023-05 before 2023-03.
        val months = statistics.monthlyStatistics.sortedWith { a, b -> compareMonths(a, b) }.map {
            // The day is fixed at 1 because only month and year are formatted. A month outside 1
            // to 12 makes LocalDate throw, which ends in the error state.
            val title = dateFormatter.formatLocalDate(DateFormatter.Format.MONTH_YEAR, LocalDate(it.year, it.month, 1))
            page(MonthPeriod(it.year, it.month), title, it.ordersCount, it.totalOrdersPrice, it.averageOrderPrice, it.averageAddressPrice)
        }
        return listOf(allPeriod) + months
    }

    /**
     * Labels come from strings and amounts from formatAmount, but the order count is shown as
     * plain toString with no locale formatting.
     */
    private fun page(
        pagePeriod: StatisticsPeriod,
        title: String,
        ordersCount: Int,
        totalOrdersPrice: BigDecimal,
        averageOrderPrice: BigDecimal,
        averageAddressPrice: BigDecimal,
    ) = StatisticsPage(
        pagePeriod,
        pagePeriod == period,
        title,
        strings.getString(R.string.statistics_orders_count),
        ordersCount.toString(),
        strings.getString(R.string.statistics_total_price),
        currencyFormatUtils.formatAmount(totalOrdersPrice),
        strings.getString(R.string.statistics_average_order_price),
        currencyFormatUtils.formatAmount(averageOrderPrice),
        strings.getString(R.string.statistics_average_address_price),
        currencyFormatUtils.formatAmount(averageAddressPrice),
    )

    companion object {
        /** Newer months first. */
        @JvmStatic
        fun compareMonths(first: MonthlyStatistics, second: MonthlyStatistics): Int =
            compareValuesBy(second, first, { it.year }, { it.month })
    }
}
