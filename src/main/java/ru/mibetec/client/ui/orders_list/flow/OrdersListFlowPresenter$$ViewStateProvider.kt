/*
 * Gives Moxy a new OrdersListFlowViewState each time getViewState is called for this presenter.
 */
package ru.mibetec.client.ui.orders_list.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersListFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrdersListFlowViewState()
    }
}
