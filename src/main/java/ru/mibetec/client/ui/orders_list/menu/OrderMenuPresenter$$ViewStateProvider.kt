package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new OrderMenuViewState from it for each presenter.
 */
class `OrderMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderMenuViewState()
}
