/*
 * Gives Moxy a new HelpDeskEddyViewState whenever it asks for this presenter's view state.
 */
package ru.mibetec.ui.chat.helpdesk

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpDeskEddyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        HelpDeskEddyViewState()
}
