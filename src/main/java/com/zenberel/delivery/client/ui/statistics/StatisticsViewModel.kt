package com.zenberel.delivery.client.ui.statistics

import app.format.DateFormatter
import app.localization.Strings
import app.startup.CountryProvider
import com.talledor.base.mvvm.MviViewModel
import money.format.MoneyFormatter
import statistics.StatisticsHolder

class StatisticsViewModel(
    private val statisticsProvider: StatisticsHolder,
    private val currencyFormatUtils: MoneyFormatter,
    private val dateFormatter: DateFormatter,
    private val countryProvider: CountryProvider,
    private val strings: Strings
) : MviViewModel()
{
    /**
     * Every load starts from the all-period view until something changes it.
     */
    private var period: StatisticsPeriod = StatisticsPeriod.AllPeriod

    /**
     * Content starts idle and is replaced once loading begins.
     */
    override fun initialState(): StatisticsViewState = StatisticsViewState(
        title = strings.getString(R.string.statistics_title),
        contentState = IdleState
    )

    override fun onAttach() {
        // Runs on every attach, so content reloads each time the screen reattaches.
        launchWhileAttached(loadContent())
    }

}
