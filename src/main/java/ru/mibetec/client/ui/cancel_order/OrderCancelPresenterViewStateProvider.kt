/*
 * Supplies Moxy with a fresh OrderCancelViewState each time it asks for this presenter's view
 * state.
 */
package ru.mibetec.client.ui.cancel_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderCancelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderCancelViewState()
    }
}
