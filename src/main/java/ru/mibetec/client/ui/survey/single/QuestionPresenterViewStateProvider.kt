/*
 * Supplies Moxy with a new QuestionViewState, which carries QuestionPresenter's commands to
 * QuestionFragment.
 */
package ru.mibetec.client.ui.survey.single

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `QuestionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return QuestionViewState()
    }
}
