/*
 * Drives a three-wheel picker (date, window start, window end) for one delivery point of an order.
 * onDataSet must run first: it stores the neighbouring points' dates and times, reads the current
 * date and time in the given zone, builds all three lists and pushes them and the selected indices
 * to the view. Each centering event rebuilds only the lists that depend on the moved wheel, moves
 * the old selection onto the new list by its time value, and then schedules one delayed
 * DelayedCalculationTask after 300 ms of inactivity. The dismiss paths report either finished or
 * cancelled to the listener, at most once per presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType
import ru.mibetec.base.formatter.date.DateFormatter
import java.util.Timer
import app.localization.Strings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.roundToHalfHour
import tasks.DelayedCalculationTask
import app.ui.adapter.DateViewModel

class TimePickerPresenter(
    private val appConfigProvider: AppConfigProvider,
    private val dateTimeFormatter: DateFormatter,
    private val strings: Strings,
    private val timezone: DateTimeZone,
    minRequiredTimeStart: LocalDateTime? = null,
    minRequiredTime: LocalDateTime? = null
) : BaseMvpPresenter<TimePickerView>() {
    /**
     * Set only in onDataSet from DateTime.now(timezone); every builder reads these, so any wheel
     * callback before onDataSet throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDate: LocalDate
    private lateinit var currentTime: LocalTime
    /**
     * Lower bound of the date wheel for points after the first when no previous point date is
     * known, and the day counting starts from for those points.
     */
    private var firstPointDate: LocalDate? = null

    /**
     * The previous point's window; its start and end only seed the wheels when the selected date
     * equals previousPointDate.
     */
    private var previousPointStart: LocalTime? = null
    private var previousPointEnd: LocalTime? = null
    private var previousPointDate: LocalDate? = null
    /**
     * Zero-based; position 0 marks the first address, and the title shows it plus one.
     */
    var addressPosition = -1

    lateinit var startViewModelList: List<DateViewModel>
    lateinit var endViewModelList: List<DateViewModel>
    lateinit var dateViewModelList: List<DateViewModel>

    var minRequiredTimeStart = minRequiredTimeStart
    var minRequiredTime = minRequiredTime

    /**
     * Indices into the three lists; every rebuild resets them through one of the position helpers,
     * which fall back to 0 when nothing matches.
     */
    var selectedStartViewModelPosition = 0
    var selectedEndViewModelPosition = 0
    var selectedDateViewModelPosition = 0

    var listener: TimePickerCallbacks2? = null

    /**
     * Replaced on every change because a cancelled java.util.Timer can no longer schedule tasks.
     */
    private var delayFromLastAction = Timer()
    /**
     * False while an error is shown, which makes onButtonClicked do nothing.
     */
    private var isButtonActive: Boolean = true
    /**
     * Guards the listener so exactly one of finished or cancelled is reported, whichever dismiss
     * path comes first.
     */
    private var isFinalEventReported = false

    private var isFirstAddress = true

    enum class AdapterType {
        START, END
    }

    companion object {
        /**
         * The bookable day runs from midnight to 23:30 in 30-minute steps.
         */
        private val defaultStartAvailableTime = LocalTime.MIDNIGHT
        private val defaultEndAvailableTime = LocalTime(23, 30)


        private const val DELAY_BEFORE_CALCULATION = 300L
        private const val STEP_MINUTES = 30
    }

    /**
     * Builds the date list first because the start list depends on the chosen date, and the end
     * list depends on the chosen start. A requested date absent from the list falls back to index
     * 0, and relies on the date list being non-empty.
     */
    private fun buildViewModelAndSetSelected(date: LocalDate?, startTime: LocalTime?, endTime: LocalTime?) {
        dateViewModelList = buildDateViewModelList(previousPointDate)
        selectedDateViewModelPosition = setViewModelListSelectedPosition(dateViewModelList, date, null)

        val selectedDate = dateViewModelList[selectedDateViewModelPosition].localDate!!
        selectedDateViewModelPosition = setViewModelListSelectedPosition(dateViewModelList, selectedDate, null)

        val isToday = selectedDate.isEqual(currentDate)
        val isPrevious = selectedDate == previousPointDate
        // On the previous point's date the start wheel begins at that point's start; for today the
        // builder ignores this and begins at now or the required minimum.
        startViewModelList = buildStartViewModelList(isToday, firstStartTime = if (isPrevious) previousPointStart else null)
        selectedStartViewModelPosition = setViewModelListSelectedPosition(startViewModelList, null, startTime)

        endViewModelList = buildEndViewModelList(
            startViewModelList[selectedStartViewModelPosition].localTime,
            firstEndTime = if (isPrevious) previousPointEnd else null,
            isToday,
            isFirstAddress
        )
        selectedEndViewModelPosition = setViewModelListSelectedPosition(endViewModelList, null, endTime)
    }

    /**
     * A date is looked up in dateViewModelList and a time in the given list; with no match, or
     * both arguments null, it returns 0, e.g. a requested 14:00 against a list starting at 15:00
     * selects the first entry.
     */
    private fun setViewModelListSelectedPosition(
        viewModelList: List<DateViewModel>,
        selectedDate: LocalDate?,
        selectedTime: LocalTime?
    ): Int {
        // Задача найти иделаьные индексы для списков начала и конца, чтобы время не меняллось при любом действии
        val position = when {
            selectedDate != null -> {
                dateViewModelList.indexOfFirst { it.localDate == selectedDate }
            }
            selectedTime != null -> {
                viewModelList.indexOfFirst { it.localTime == selectedTime }
            }
            else -> {
                -1
            }
        }
        return if (position == -1) {
            0
        } else {
            position
        }
    }


    /**
     * Cancelling and rescheduling means a fast scroll through many rows yields only one
     * calculation, 300 ms after the last change.
     */
    private fun onTimeSelected() {
        delayFromLastAction.cancel()
        delayFromLastAction = Timer()
        delayFromLastAction.schedule(
            DelayedCalculationTask(this, 6),
            DELAY_BEFORE_CALCULATION
        )
        setButtonText()
        viewState.vibrate()
    }

    /**
     * A date change can alter both time wheels: the start list restarts at now, the previous
     * point's start or midnight, and the old selection is carried over by time value.
     */
    fun onDateCentered(position: Int) {
        selectedDateViewModelPosition = position
        val date = dateViewModelList[position].localDate!!
        val isToday = date.isEqual(currentDate)
        val isPrevious = date == previousPointDate
        refreshStartViewModel(isToday, isPrevious)


        val end = if (isPrevious) {
            previousPointEnd
        } else {
            null
        }

        // The end wheel begins at the later of previousPointEnd (only on the previous point's
        // date) and minRequiredTime rounded by roundToHalfHour, e.g. 15:00 and 14:30 give 15:00.
        val requiredEnd = minRequiredTime?.toLocalTime()?.let { roundToHalfHour(it) }

        val minTimeEnd = listOfNotNull(end, requiredEnd).maxOrNull()

        val newEndViewModelList = buildEndViewModelList(
            startViewModelList[selectedStartViewModelPosition].localTime, minTimeEnd,
            isToday, isFirstAddress
        )
        selectedEndViewModelPosition = setNewViewModelListSelectedPosition(
            endViewModelList,
            newEndViewModelList,
            selectedEndViewModelPosition, isToday, AdapterType.END
        )
        endViewModelList = newEndViewModelList
        // The date list is not rebuilt here, so null is passed in its slot.
        viewState.setViewModel(null, startViewModelList, endViewModelList)
        viewState.setSelectedPositions(null, selectedStartViewModelPosition, selectedEndViewModelPosition)
        onTimeSelected()
    }

    /**
     * Only the end wheel depends on the chosen start, so a start change rebuilds just this list
     * and keeps the end selection by its time value.
     */
    private fun refreshEndViewModel() {
        val selectedStartTime = startViewModelList[selectedStartViewModelPosition].localTime
        val selectedDate = dateViewModelList[selectedDateViewModelPosition].localDate!!
        val isToday = selectedDate.isEqual(currentDate)
        val isPrevious = selectedDate == previousPointDate
        val newEndViewModelList = buildEndViewModelList(
            selectedStartTime,
            firstEndTime = if (isPrevious) previousPointEnd else null, isToday, isFirstAddress
        )
        selectedEndViewModelPosition = setNewViewModelListSelectedPosition(
            endViewModelList,
            newEndViewModelList,
            selectedEndViewModelPosition, isToday, AdapterType.END
        )
        endViewModelList = newEndViewModelList
        viewState.setViewModel(null, null, endViewModelList)
        viewState.setSelectedPositions(null, null, selectedEndViewModelPosition)
    }

    fun onStartCentered(position: Int) {
        selectedStartViewModelPosition = position
        refreshEndViewModel()
        onTimeSelected()
    }

    /**
     * The end choice feeds no other list, so only the delayed calculation and button text update.
     */
    fun onEndCentered(position: Int) {
        selectedEndViewModelPosition = position
        onTimeSelected()
    }

    /**
     * Picks the button text from which rows carry a time: "now" with "doesn't matter" uses
     * time_picker_3; two real times use time_picker_5; only a start uses time_picker_4; only an
     * end uses time_picker_6. E.g. "now" (no localTime) with an 11:00 end takes the end-only
     * branch.
     */
    private fun setButtonText() {
        val startViewModel = startViewModelList[selectedStartViewModelPosition]
        val endViewModel = endViewModelList[selectedEndViewModelPosition]

        val startType = startViewModel.dateViewModelType
        val startTitle = startViewModel.label

        val buttonText = if (startType == DateViewModelType.TIME_NOW &&
            endViewModel.dateViewModelType == DateViewModelType.TIME_DOES_NOT_MATTER
        ) {
            strings.formatString(
                R.string.time_picker_3,
                mapOf("date" to dateViewModelList[selectedDateViewModelPosition].label)
            )
        } else if (startViewModel.localTime != null && endViewModel.localTime != null) {
            val dateTitle = dateViewModelList[selectedDateViewModelPosition].label
            val endTitle = endViewModel.label
            strings.formatString(
                R.string.time_picker_5,
                mapOf("date" to dateTitle, "from" to startTitle, "to" to endTitle)
            )
        } else if (startViewModel.localTime != null) {
            strings.formatString(
                R.string.time_picker_4,
                mapOf("date" to dateViewModelList[selectedDateViewModelPosition].label, "time" to startTitle)
            ).format()
        } else if (endViewModel.localTime != null) {
            strings.formatString(
                R.string.time_picker_6,
                mapOf(
                    "date" to dateViewModelList[selectedDateViewModelPosition].label,
                    "time" to endViewModel.label
                )
            ).format()
        } else {
            ""
        }

        viewState.setButtonText(buttonText)
    }

    /**
     * Maps the old selection to a time (a TIME row's own time, "now" as the rounded current time,
     * anything else null) and finds the first new row with that time; null matches the first row
     * without a time.
     */
    private fun setNewViewModelListSelectedPosition(
        oldList: List<DateViewModel>,
        newList: List<DateViewModel>,
        selectedPosition: Int,
        isToday: Boolean,
        adapterType: AdapterType
    ): Int {
        // Здесь мы найдем новый индекс в новом листе по старому индексу
        val selectedItem = oldList[selectedPosition]
        val time = when (selectedItem.dateViewModelType) {
            DateViewModelType.TIME -> selectedItem.localTime
            DateViewModelType.TIME_NOW -> roundToHalfHour(currentTime)
            DateViewModelType.DATE -> null
            else -> null
        }
        var newPosition = newList.indexOfFirst { time == it.localTime }
        if (newPosition == -1) {
            newPosition = 0
        }

        // For today, a start equal to the rounded current time and an end one hour after it snap
        // to position 0; e.g. if roundToHalfHour(currentTime) is 10:00, an old end of 11:00
        // selects the first row.
        val isNowSelected = time == roundToHalfHour(currentTime)
        val isNow = isNowSelected
            .and(isToday)
            .and(adapterType == AdapterType.START)

        if (isNow) {
            newPosition = 0
        }

        val isOneHourSelected = time == roundToHalfHour(currentTime).plusMinutes(60)
        val isOneHour = isOneHourSelected
            .and(isToday)
            .and(adapterType == AdapterType.END)

        if (isOneHour) {
            newPosition = 0
        }

        return newPosition
    }

    /**
     * Today starts at the rounded minRequiredTimeStart or the rounded current time, otherwise at
     * firstStartTime or midnight. The "now" row appears only for today without a required start.
     */
    private fun buildStartViewModelList(isToday: Boolean, firstStartTime: LocalTime?): List<DateViewModel> {
        val list = mutableListOf<DateViewModel>()
        var time =
            if (isToday) minRequiredTimeStart?.toLocalTime()?.let { roundToHalfHour(it) } ?: roundToHalfHour(currentTime)
            else firstStartTime ?: defaultStartAvailableTime

        if (isToday && minRequiredTimeStart == null) {
            list.add(DateViewModel(DateViewModelType.TIME_NOW, null, null, strings.getString(R.string.time_picker_2)))
        }
        // The loop below stops before 23:30, so a start of exactly 23:30 gets its own single row;
        // e.g. 22:00 yields 22:00, 22:30, 23:00, and a start after 23:30 adds no time rows.
        if (time.millisOfDay == defaultEndAvailableTime.millisOfDay) {
            list.add(DateViewModel(DateViewModelType.TIME, null, time, dateTimeFormatter.formatLocalTime(time)))
        } else {
            while (time.millisOfDay < defaultEndAvailableTime.millisOfDay) {
                list.add(DateViewModel(DateViewModelType.TIME, null, time, dateTimeFormatter.formatLocalTime(time)))
                time = time.plusMinutes(STEP_MINUTES)
            }
        }
        return list
    }

    /**
     * The first end is 30 minutes after the start, or firstEndTime if that is later; with no start
     * time (the "now" row) it is the rounded current time plus 60. E.g. start 10:00 yields 10:30,
     * 11:00 … 23:00, then 23:30.
     */
    private fun buildEndViewModelList(
        selectedStartTime: LocalTime?,
        firstEndTime: LocalTime?,
        isToday: Boolean,
        isFirstAddress: Boolean
    ): List<DateViewModel> {
        val list = mutableListOf<DateViewModel>()

        var time = firstEndTime
            ?.let { firstSelected ->
                if (selectedStartTime != null && !firstSelected.isAfter(selectedStartTime)) {
                    return@let plusMinutesWithinDay(selectedStartTime, STEP_MINUTES)
                } else {
                    return@let firstSelected
                }
            }
            ?: selectedStartTime?.let { plusMinutesWithinDay(it, STEP_MINUTES) }
                ?: plusMinutesWithinDay(roundToHalfHour(currentTime), 60)

        // The end can't be earlier than the required minimum
        val requiredEnd = minRequiredTime?.toLocalTime()
        // A first end earlier than minRequiredTime is raised to that time rounded by
        // roundToHalfHour.
        if (requiredEnd != null && time.isBefore(requiredEnd)) {
            time = roundToHalfHour(requiredEnd)
        }

        // "Doesn't matter" is offered only for today on the first address, and sits at index 0.
        if (isToday && isFirstAddress) {
            list.add(
                DateViewModel(
                    DateViewModelType.TIME_DOES_NOT_MATTER,
                    null,
                    null,
                    strings.getString(R.string.time_picker_1)
                )
            )
        }


        while (time.millisOfDay < defaultEndAvailableTime.millisOfDay) {
            list.add(DateViewModel(DateViewModelType.TIME, null, time, dateTimeFormatter.formatLocalTime(time)))
            time = time.plusMinutes(STEP_MINUTES)
        }
        // A 23:30 row is always appended, so the list is never empty even when the first end
        // already reached 23:30.
        list.add(
            DateViewModel(
                DateViewModelType.TIME,
                null,
                defaultEndAvailableTime,
                dateTimeFormatter.formatLocalTime(time)
            )
        )
        return list
    }

    /**
     * Rebuilds the start list and re-maps the selection before replacing the old list, since the
     * mapping reads the old list.
     */
    private fun refreshStartViewModel(isToday: Boolean, isPrevious: Boolean) {
        val newStartViewModelList =
            buildStartViewModelList(isToday, firstStartTime = if (isPrevious) previousPointStart else null)
        // Здесь мы смотрим индекс существующего списка и по нему ищем нужное значение в новый
        selectedStartViewModelPosition = setNewViewModelListSelectedPosition(
            startViewModelList,
            newStartViewModelList,
            selectedStartViewModelPosition,
            isToday,
            AdapterType.START
        )
        startViewModelList = newStartViewModelList
    }

    /**
     * LocalTime wraps past midnight, so a result earlier than the input means the day was crossed
     * and is clamped to 23:30; e.g. 23:30 plus 30 gives 00:00, returned as 23:30.
     */
    private fun plusMinutesWithinDay(time: LocalTime, minutes: Int): LocalTime {
        val result = time.plusMinutes(minutes)
        return if (result.isBefore(time)) defaultEndAvailableTime else result
    }

    /**
     * Counts daysCount days from a start date, then drops those before minDate. E.g. a later point
     * with firstPointDate Monday, previousPointDate Wednesday and 5 days gives Monday to Friday,
     * filtered to Wednesday, Thursday, Friday.
     */
    private fun buildDateViewModelList(previousPointDate: LocalDate?): List<DateViewModel> {
        // Dates are counted from minDateForCount; those before minDate are dropped
        val minDate = if (isFirstAddress) {
            currentDate
        } else {
            previousPointDate ?: firstPointDate ?: currentDate
        }

        val minDateForCount = if (isFirstAddress) {
            // currentDate is always in this list, so maxOrNull has a value; the latest of today,
            // the previous point's date and the required start date wins.
            listOfNotNull(currentDate, previousPointDate, minRequiredTimeStart?.toLocalDate()).maxOrNull()!!
        } else {
            firstPointDate ?: currentDate
        }

        var temporaryItemDate = minDateForCount
        if (previousPointDate == null) {
            // With no previous point, counting from today after 22:30 starts from tomorrow, since
            // less than an hour of the day is left.
            if ((currentTime > defaultEndAvailableTime.minusHours(1)).and(temporaryItemDate.isEqual(currentDate))) {
                temporaryItemDate = temporaryItemDate.plusDays(1)
            }
        }

        val daysCount = if (isFirstAddress) {
            appConfigProvider.getAppServerConfig().maxDifferenceFromTodayForFirstPointDays
        } else {
            appConfigProvider.getAppServerConfig().maxOrderDurationDays
        }

        val list = mutableListOf<DateViewModel>()

        repeat(daysCount) {
            val label = dateTimeFormatter.formatLocalDate(Format.DATE_SHORTEST_SMART, temporaryItemDate)
            list.add(DateViewModel(DateViewModelType.DATE, temporaryItemDate, null, label))
            temporaryItemDate = temporaryItemDate.plusDays(1)
        }
        return list.filter { it.localDate?.isBefore(minDate)?.not() ?: false }
    }

    private fun isFirstAddress(addressPosition: Int) = addressPosition == 0

    fun setTimeSelectedListener(listener: TimePickerCallbacks2) {
        this.listener = listener
    }

    /**
     * Collapsing reports a finished selection but dismisses with false, unlike the other paths.
     */
    fun onViewCollapsed() {
        if (isFinalEventReported.not()) {
            isFinalEventReported = true
            listener?.onTimeSelectionFinished()
        }
        viewState.dismiss(false)
    }

    /**
     * Back reports cancellation instead of completion, then dismisses.
     */
    fun onBackButtonClick() {
        if (isFinalEventReported.not()) {
            isFinalEventReported = true
            listener?.onTimeSelectionCancelled()
        }
        viewState.dismiss(true)
    }

    /**
     * Reports nothing to the listener itself and does nothing while an error is shown.
     */
    fun onButtonClicked() {
        if (isButtonActive) {
            viewState.dismiss(true)
        }
    }

    fun onClickOutsideDialog() {
        if (isFinalEventReported.not()) {
            isFinalEventReported = true
            listener?.onTimeSelectionFinished()
        }
        viewState.dismiss(true)
    }

    /**
     * Stores the new limits, then rebuilds start before end because the end list is derived from
     * the selected start. The date list is left as it is.
     */
    fun updateMinRequiredTime(minRequiredTimeStart: LocalDateTime?, minRequiredTime: LocalDateTime?) {
        this.minRequiredTimeStart = minRequiredTimeStart
        this.minRequiredTime = minRequiredTime

        // Recalculation is triggered only if refreshing the lists changed the selected start or
        // end time.
        val selectedStart = startViewModelList[selectedStartViewModelPosition].localTime
        val selectedEnd = endViewModelList[selectedEndViewModelPosition].localTime

        val selectedDate = dateViewModelList[selectedDateViewModelPosition].localDate!!
        val isToday = selectedDate.isEqual(currentDate)
        val isPrevious = selectedDate == previousPointDate
        refreshStartViewModel(isToday, isPrevious)
        viewState.setViewModel(null, startViewModelList, null)
        viewState.setSelectedPositions(null, selectedStartViewModelPosition, null)

        refreshEndViewModel()

        val newSelectedStart = startViewModelList[selectedStartViewModelPosition].localTime
        val newSelectedEnd = endViewModelList[selectedEndViewModelPosition].localTime

        // A calculation is scheduled only when the rebuild moved the selected start or end, so an
        // update that keeps both does not trigger another one.
        if (selectedStart != newSelectedStart || selectedEnd != newSelectedEnd) {
            onTimeSelected()
        }
    }

    /**
     * Entry point that (re)initialises all state; the current date and time are read here once and
     * reused by every later rebuild until the next call.
     */
    fun onDataSet(
        date: LocalDate?,
        startTime: LocalTime?,
        endTimeTime: LocalTime?,
        previousPointDate: LocalDate?,
        previousPointStart: LocalTime?,
        previousPointEnd: LocalTime?,
        addressPosition: Int,
        firstPointDate: LocalDate?
    ) {
        this.addressPosition = addressPosition
        this.previousPointDate = previousPointDate
        this.previousPointStart = previousPointStart
        this.previousPointEnd = previousPointEnd
        this.firstPointDate = firstPointDate
        isFirstAddress = isFirstAddress(addressPosition)

        val dateTime = DateTime.now(timezone)
        currentDate = dateTime.toLocalDate()
        currentTime = dateTime.toLocalTime()

        buildViewModelAndSetSelected(date, startTime, endTimeTime)

        viewState.setViewModel(dateViewModelList, startViewModelList, endViewModelList)
        viewState.setSelectedPositions(selectedDateViewModelPosition, selectedStartViewModelPosition, selectedEndViewModelPosition)
        // addressPosition is zero-based, so position 0 is titled with number 1.
        val pointNumber = (addressPosition + 1).toString()
        viewState.setTitle(strings.formatString(R.string.time_picker_title, mapOf("number" to pointNumber)))
        setButtonText()
        onTimeSelected()
    }

    /**
     * A null error clears the message and enables the button; any text shows it and disables the
     * button.
     */
    fun onErrorSet(error: String?) {
        if (error == null) {
            viewState.hideError()
        } else {
            viewState.showError(error)
        }
        isButtonActive = error == null
        viewState.setButtonState(isButtonActive)
    }

    override fun onDestroy() {
        // Cancels the pending calculation so it does not run after the presenter is destroyed.
        delayFromLastAction.cancel()
        super.onDestroy()
    }

    /**
     * Static wheel captions are set once, on the first attached view.
     */
    override fun onFirstViewAttach() {
        viewState.setDateTitle(strings.getString(R.string.time_picker_date_title))
        viewState.setStartTimeTitle(strings.getString(R.string.time_picker_start_time_title))
        viewState.setEndTimeTitle(strings.getString(R.string.time_picker_end_time_title))
    }
}
