/*
 * Gives Moxy a new ZenreRixBuyoutSummaryViewState each time getViewState is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixBuyoutSummaryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixBuyoutSummaryViewState()
}
