/*
 * Runs a same-day delivery picker in which the user picks a date and then a time interval for one
 * address of an order. On first attach it sets the titles and loads the first available same-day
 * interval. From that interval it builds the list of dates and selects one, and selecting a date
 * loads that date's intervals. The loaded intervals then choose the selected interval and report
 * it to the listener under the address position. The date and interval lists, the selections and
 * the current error are shared by all handlers, and index-based callbacks rely on the matching
 * list having been loaded first.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import app.ui.dateitems.DateViewItem
import app.dayinterval.DeliveryIntervalViewItem
import delivery.interval.cache.IntervalRepository
import ru.mibetec.base.formatter.date.DateFormatter
import io.reactivex.disposables.Disposable
import app.localization.Strings
import logging.Logger
import org.joda.time.LocalDate
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.withProgress
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import app.core.time.Clock2

class SameDayTimePickerPresenter(
    private val appConfigProvider: AppConfigProvider,
    private val defaultParameters: SameDayTimePickerFragment.Parameters,
    private val listener: SameDayTimePickerMarker,
    private val deliveryIntervalProvider: IntervalRepository,
    private val dateFormatter: DateFormatter,
    private val clock: Clock2,
    private val strings: Strings,
) : BaseMvpPresenter<SameDayTimePickerView>() {

    companion object {
        const val TAG = "SameDayTimePicker"
    }

    /**
     * Filled only by loadAvailableDates, and onDateCentered indexes into it.
     */
    private var availableDates = listOf<LocalDate>()

    /**
     * Emptied while a load is in progress and on failure, so an empty list means that no interval
     * can be chosen.
     */
    private var availableDeliveryIntervals = listOf<SameDayDeliveryInterval>()

    private var selectedInterval = defaultParameters.defaultDeliverInterval
    /**
     * Defaults to the day of the preselected interval, or to today when there is none.
     */
    private var selectedDate = selectedInterval?.start?.toLocalDate() ?: clock.today()

    /**
     * Makes sure the cancel callback in onBackButtonClick fires at most once; collapsing or
     * clicking outside sets it without notifying the listener.
     */
    private var isFinalEventReported: Boolean = false

    private var currentError: String? = defaultParameters.error

    private var intervalLoadingDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        refreshTitle()
        loadAvailableDates()
    }

    fun onBackButtonClick() {
        if (!isFinalEventReported) {
            isFinalEventReported = true
            listener.onSameDayDeliveryIntervalSelectionCancelled(defaultParameters.addressPosition)
        }

        viewState.dismiss(true)
    }

    fun onSelectButtonClicked() {
        viewState.dismiss(true)
    }

    fun onViewCollapsed() {
        if (!isFinalEventReported) {
            isFinalEventReported = true
        }

        viewState.dismiss(false)
    }

    fun onClickOutsideDialog() {
        if (!isFinalEventReported) {
            isFinalEventReported = true
        }

        viewState.dismiss(true)
    }

    fun onDateClicked(date: LocalDate) {
        if (date != selectedDate) {
            onSelectedDateChanged(date)
        }
    }

    /**
     * The position must be a valid index into availableDates, otherwise the lookup throws; passing
     * false avoids scrolling a list the user has just scrolled.
     */
    fun onDateCentered(position: Int) {
        val centeredDate = availableDates[position]

        if (centeredDate != selectedDate) {
            onSelectedDateChanged(centeredDate, false)
        }
    }

    fun onDeliveryIntervalClicked(deliveryInterval: SameDayDeliveryInterval) {
        if (deliveryInterval != selectedInterval) {
            onSelectedIntervalChanged(deliveryInterval, true)
        }
    }

    fun onDeliveryIntervalCentered(position: Int) {
        val centeredInterval = availableDeliveryIntervals[position]

        if (centeredInterval != selectedInterval) {
            onSelectedIntervalChanged(centeredInterval, false)
        }
    }

    fun onErrorChanged(error: String?) {
        currentError = error

        // With no intervals shown, the error is only stored, and onSelectedIntervalChanged
        // displays it once an interval is chosen.
        if (availableDeliveryIntervals.isNotEmpty()) {
            if (!error.isNullOrBlank()) {
                viewState.displayError(error)
            } else {
                viewState.hideError()
            }
        }
    }

    /**
     * scrollToDate is false when the change comes from the view itself, so the list is not moved
     * again; every change reloads that date's intervals.
     */
    private fun onSelectedDateChanged(date: LocalDate, scrollToDate: Boolean = true) {
        selectedDate = date
        if (scrollToDate) {
            viewState.selectDate(availableDates.indexOf(selectedDate))
        }

        updateSelectButton()
        loadIntervals(selectedDate)
    }

    /**
     * A null interval is not reported to the listener and leaves the select button disabled.
     */
    private fun onSelectedIntervalChanged(interval: SameDayDeliveryInterval?, scrollToDate: Boolean = true) {
        selectedInterval = interval

        if (interval != null) {
            if (scrollToDate) {
                viewState.selectDeliveryInterval(availableDeliveryIntervals.indexOf(interval))
            }

            listener.onSameDayDeliveryIntervalSelected(defaultParameters.addressPosition, interval)
        }

        if (!currentError.isNullOrBlank()) {
            viewState.displayError(currentError!!)
        } else {
            viewState.hideError()
        }

        updateSelectButton()
    }

    private fun refreshTitle() {
        // The title shows a one-based address number, so position 0 is displayed as 1.
        viewState.displayTitle(
            strings.formatString(R.string.compose_order_same_day_time_picker_title, mapOf("number" to (defaultParameters.addressPosition + 1).toString())),
            strings.getString(R.string.compose_order_same_day_available_dates_title),
            strings.getString(R.string.compose_order_same_day_time_picker_subtitle)
        )
    }

    private fun updateSelectButton() {
        // A local copy lets the nullable property be smart-cast inside the branch.
        val selectedInterval = selectedInterval

        // Enabled only while intervals are listed and one is selected; the text combines the date
        // with the interval's start and end times.
        if (availableDeliveryIntervals.isNotEmpty() && selectedInterval != null) {
            val text = strings.formatString(
                R.string.compose_order_same_day_time_picker_select_button_text, mapOf(
                    "date" to dateFormatter.formatLocalDate(Format.DATE_SHORTEST_SMART, selectedDate),
                    "from" to dateFormatter.formatLocalTime(selectedInterval.start.toLocalTime()),
                    "to" to dateFormatter.formatLocalTime(selectedInterval.end.toLocalTime())
                )
            )

            viewState.displaySelectButtonText(text)
            viewState.changeSelectButtonState(true)
        } else {
            viewState.displaySelectButtonText("")
            viewState.changeSelectButtonState(false)
        }
    }

    private fun loadAvailableDates() {
        deliveryIntervalProvider.getSameDayIntervals().map { it as SameDayDeliveryInterval }
            .observeOnMain()
            .withProgress(
                { viewState.displayAvailableDatesLoading() },
                { viewState.hideAvailableDatesLoading() }
            )
            .subscribe(
                { interval ->
                    val firstDate = interval.start.toLocalDate()
                    val daysCount = appConfigProvider.getAppServerConfig().maxDifferenceFromTodayForFirstPointDays
                    // The cut-off is counted from today, not from the first available date.
                    val lastDate = clock.today().plusDays(daysCount)

                    // Dates starting with the first available one, limited by the configured number of days from today
                    availableDates = (0..daysCount).map { firstDate.plusDays(it) }.takeWhile { it < lastDate }
                    viewState.displayAvailableDates(availableDates.map {
                        DateViewItem(it, dateFormatter.formatLocalDate(Format.DATE_SHORTEST_SMART, it))
                    })

                    // Keeps an earlier selection that is still offered, and otherwise falls back
                    // to the first available date; either path triggers an interval load.
                    if (availableDates.contains(selectedDate)) {
                        onSelectedDateChanged(selectedDate)
                    } else {
                        onSelectedDateChanged(firstDate)
                    }
                },
                { throwable ->
                    Logger.error(throwable, TAG) { "unable to load first available same day interval" }
                    viewState.displayError(strings.getString(R.string.common_error_message))
                }
            ).disposeOnDestroy()
    }

    private fun loadIntervals(date: LocalDate) {
        // Cancelling the previous request stops a slow response for an earlier date from
        // overwriting the intervals of the newer one.
        intervalLoadingDisposable?.dispose()
        intervalLoadingDisposable = deliveryIntervalProvider.getIntervals(date, OrderFormType.SAME_DAY)
            .map { it as List<SameDayDeliveryInterval> }
            .observeOnMain()
            .withProgress(
                {
                    // Clearing on subscribe stops stale intervals from being shown or indexed by
                    // onDeliveryIntervalCentered while the new ones load.
                    availableDeliveryIntervals = emptyList()
                    viewState.displayAvailableDeliveryIntervals(emptyList<Any>())
                    viewState.displayDeliveryIntervalsLoading()
                },
                { viewState.hideDeliveryIntervalsLoading() }
            )
            .subscribe(
                { intervals ->
                    availableDeliveryIntervals = intervals
                    // Each row is labelled "start — end" using the formatted local times.
                    viewState.displayAvailableDeliveryIntervals(intervals.map {
                        DeliveryIntervalViewItem(
                            it,
                            it.start.toLocalTime().let(dateFormatter::formatLocalTime) +
                                " — " +
                                it.end.toLocalTime().let(dateFormatter::formatLocalTime),
                        )
                    })

                    val selectedStartTime = selectedInterval?.start?.toLocalTime()
                    val selectedEndTime = selectedInterval?.end?.toLocalTime()
                    // Matches by time of day only, so switching from one day's 10:00–12:00 to
                    // another day that offers 10:00–12:00 keeps that slot; otherwise the first
                    // interval is chosen, or null if the list is empty.
                    val equal = intervals.firstOrNull {
                        it.start.toLocalTime() == selectedStartTime &&
                            it.end.toLocalTime() == selectedEndTime
                    }

                    if (equal != null) {
                        onSelectedIntervalChanged(equal)
                    } else {
                        onSelectedIntervalChanged(intervals.firstOrNull())
                    }
                },
                { throwable ->
                    Logger.error(throwable, TAG) { "unable to load available same day intervals" }
                    // On failure the list is cleared and the select button is disabled, so no
                    // stale interval can be confirmed.
                    availableDeliveryIntervals = emptyList()
                    viewState.displayAvailableDeliveryIntervals(emptyList<Any>())
                    viewState.displayError(strings.getString(R.string.common_error_message))
                    updateSelectButton()
                }
            )
        // Ties the latest request to the presenter's lifetime as well, so it is also disposed when
        // the presenter is destroyed.
        intervalLoadingDisposable?.disposeOnDestroy()
    }
}
