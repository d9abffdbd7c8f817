/*
 * Supplies Moxy with a fresh OrdersPageViewState whenever this presenter's view state is
 * requested.
 */
package ru.mibetec.client.ui.orders_list.page.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrdersPageViewState()
}
