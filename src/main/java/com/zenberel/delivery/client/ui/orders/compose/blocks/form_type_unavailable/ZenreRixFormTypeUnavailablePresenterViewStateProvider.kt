/*
 * Gives Moxy a new FormTypeUnavailableViewState on each call, and that object records the
 * presenter's commands for the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixFormTypeUnavailablePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FormTypeUnavailableViewState()
    }
}
