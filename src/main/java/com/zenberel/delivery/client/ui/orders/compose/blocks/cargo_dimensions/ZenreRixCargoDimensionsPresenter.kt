package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.localization.Strings
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter

/**
 * Presenter for the cargo dimensions block. It writes edits into the shared form and renders the
 * view model built from the form's data and calculation.
 */
class ZenreRixCargoDimensionsPresenter(
    form: ZenreRixForm,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<CargoDimensionsView, CargoDimensionsViewModel>(form) {

    fun onCargoDimensionsChanged(cargoDimensions: String) {
        val orderForm = form
        // Marked as the user's, like ZenreRixForm.changeCargoDimensions, so that its errors show.
        // Identical text, such as the same value written back by the view, yields an equal copy.
        val newData = orderForm.currentData.copy(isCargoDimensionsChangedByUser = true, cargoDimensions = cargoDimensions)
        // Publish the new data only when something actually changed
        if (orderForm.currentData != newData) {
            // The subject receives newData before the calculation is scheduled.
            orderForm.stateSubject.onNext(newData)
            orderForm.scheduleCalculation()
        }
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): CargoDimensionsViewModel {
        return CargoDimensionsViewModel(
            data,
            calculation,
            strings
        )
    }

    /**
     * The hint, text and error are always pushed together, so the view never keeps a stale error
     * from an earlier model.
     */
    override fun refreshView(viewModel: CargoDimensionsViewModel) {
        viewState.setCargoDimensionsHint(viewModel.cargoDimensionsHint)
        viewState.displayCargoDimensions(viewModel.cargoDimensions)
        viewState.displayCargoDimensionsError(viewModel.cargoDimensionsError)
    }
}
