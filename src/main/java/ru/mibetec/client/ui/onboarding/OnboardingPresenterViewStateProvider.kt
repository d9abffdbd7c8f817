package ru.mibetec.client.ui.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new OnBoardingViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OnBoardingViewState()
}
