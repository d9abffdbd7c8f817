/*
 * Supplies Moxy with a new OverrideValueViewState as the view state for OverrideValuePresenter.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OverrideValuePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OverrideValueViewState()
}
