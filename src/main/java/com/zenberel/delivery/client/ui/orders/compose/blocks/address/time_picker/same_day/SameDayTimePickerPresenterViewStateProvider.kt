/*
 * Supplies Moxy with a new SameDayTimePickerViewState that holds and replays commands for the
 * picker presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SameDayTimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SameDayTimePickerViewState()
}
