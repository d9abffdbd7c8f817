/*
 * Runs the add-address block: a tap appends a new point to the order form, then resets route
 * optimization and schedules a recalculation. The block has no state of its own to show, so its
 * view model is one shared instance and refreshView does nothing. Its only output to the view is
 * the title, set when the first view attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import app.analytics.Analytics
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import app.localization.Strings
import moxy.InjectViewState
import app.analytics.events.AddPointTapped
import ad.ComposeAddressData
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

@InjectViewState
class ZenreRixAddAddressPresenter(
    form: ZenreRixForm,
    private val strings: Strings,
) : MvpZenreRixBlockPresenter<ZenreRixAddAddressView, AddAddressViewSingleton>(form) {
    fun onAddAddressClicked() {
        // pointIndex is the index of the current last point; for example, with three addresses it
        // is 2.
        Analytics.trackEvent(
            AddPointTapped(
                context = form.analytics.formContext,
                pointIndex = form.currentData.addresses.size - 1,
            ),
        )
        // The form must hold at least one address here, because last() throws on an empty list.
        val lastAddress = form.currentData.addresses.last()
        // A fresh point numbered after the existing ones, carrying one value over from the last point
        val newAddress = ComposeAddressData(form.currentData.addresses.size, form.settings).copy(
            deliveryInterval = lastAddress.deliveryInterval,
        )
        // toMutableList copies the list and + builds another, so the addresses in the previous
        // state are left unchanged and only the emitted copy has the new point.
        val newOrderForm = form.currentData.copy(
            addresses = form.currentData.addresses.toMutableList() + newAddress,
        )
        form.stateSubject.onNext(newOrderForm)
        form.resetRouteOptimization()
        form.scheduleCalculation()
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ): AddAddressViewSingleton = AddAddressViewSingleton.INSTANCE

    override fun refreshView(viewModel: AddAddressViewSingleton) = Unit

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setText(strings.getString(R.string.zenre_rix_add_address))
    }
}
