/*
 * Turns the order form's current data into loader-count options and a hint for the view, and
 * writes the user's choice back into the form. A selection pushes a new copy of the shared form
 * state and schedules a recalculation. Redrawing happens in refreshView, from a view model built
 * from data and settings only.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import app.localization.Strings
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixLoadersPresenter(
    private val strings: Strings,
    form: ZenreRixForm,
) : MvpZenreRixBlockPresenter<ZenreRixLoadersView, ZenreRixLoadersViewModel>(form) {

    fun onOptionSelected(index: Int) {
        val form = form
        with(form) {
            // Tapping the count that is already stored returns early, so no duplicate state or
            // recalculation is emitted.
            if (this.currentData.loaders == index) return
            this.stateSubject.onNext(this.currentData.copy(loaders = index))
            scheduleCalculation()
        }
    }

    override fun refreshView(viewModel: ZenreRixLoadersViewModel) {
        val orderData = viewModel.data

        val maxItems = orderData.vehicleType.maxLoadersCount
        // The vehicle type caps the choices. A cap of 0 gives no buttons. A cap of 1 gives "0"
        // plus a localized label for one. Any higher cap gives an inclusive range, so a cap of 3
        // yields buttons 0, 1, 2 and 3.
        val options = when {
            maxItems == 0 -> emptyList()
            maxItems == 1 -> listOf(
                LoaderCountOption(selected = orderData.loaders == 0, text = "0"),
                LoaderCountOption(selected = orderData.loaders == 1, text = strings.getString(R.string.courier_client_zenrerix_loaders_one)),
            )
            else -> (0..maxItems).map { count ->
                LoaderCountOption(selected = orderData.loaders == count, text = "$count")
            }
        }
        viewState.setLoadersCountOptions(options)

        // The hint follows the stored count, not the cap: 0 means not needed, 1 means needed, and
        // anything higher uses the multiple form.
        val hint = when (orderData.loaders) {
            0 -> strings.getString(R.string.courier_client_zenrerix_loaders_not_needed)
            1 -> strings.getString(R.string.courier_client_zenrerix_loaders_need)
            else -> strings.getString(R.string.courier_client_zenrerix_loaders_need_multiple)
        }
        viewState.setLoadersHint(hint)
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixLoadersViewModel {
        // The calculation argument is not used; the block reads only data and settings.
        return ZenreRixLoadersViewModel(data, settings)
    }
}
