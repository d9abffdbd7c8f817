/*
 * Supplies Moxy with a new WhiteLabelSignatureViewState whenever it asks for this presenter's view
 * state.
 */
package ru.mibetec.client.ui.white_label

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WhiteLabelSignaturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WhiteLabelSignatureViewState()
    }
}
