/*
 * Tells Moxy which view state class buffers SyveViaPagePresenter's commands to its view.
 */
package ru.mibetec.ui.tariff_details.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SyveViaPagePresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call returns a new SyveViaPageViewState.
   */
  override fun getViewState(): MvpViewState<out MvpView> = SyveViaPageViewState()
}
