package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.presentation.mvp.dialog.view.DialogView
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy's view state for [DialogPresenter]. The presenter calls its attached view directly
 * (`view?.…`, nothing while the screen is gone) and never its viewState, so the state only keeps
 * the attached views and replays no commands.
 */
class `DialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<DialogView>(), MvpView {}
}
