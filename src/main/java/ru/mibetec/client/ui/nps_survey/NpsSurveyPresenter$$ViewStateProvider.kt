package ru.mibetec.client.ui.nps_survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the NpsSurveyViewState that records NpsSurveyMvpView commands and replays them.
 */
class `NpsSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NpsSurveyViewState()
    }
}
