package tasks

import android.os.Handler
import android.os.Looper
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenter
import java.util.TimerTask

/**
 * Runs once the time picker has stopped moving: on the main thread, the centred date, start and
 * end are reported to the picker's listener. The time picker is kind 6.
 */
class DelayedCalculationTask(private val presenter: TimePickerPresenter, private val kind: Int) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            val date = presenter.dateViewModelList[presenter.selectedDateViewModelPosition].localDate
            val start = presenter.startViewModelList[presenter.selectedStartViewModelPosition].localTime
            val end = presenter.endViewModelList[presenter.selectedEndViewModelPosition].localTime
            presenter.listener?.onTimeSelected(date, start, end)
        }
    }
}
