/*
 * Supplies Moxy with a new UnauthorizedOrdersViewState, which carries
 * UnauthorizedOrdersPresenter's commands to the fragment.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UnauthorizedOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return UnauthorizedOrdersViewState()
    }
}
