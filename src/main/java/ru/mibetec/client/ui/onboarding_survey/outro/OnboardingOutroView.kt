/*
 * The calls the outro presenter makes to set the screen's three texts.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import moxy.MvpView

interface OnboardingOutroView : MvpView {
    fun showTitle(title: String)
    fun showDescription(description: String)
    fun showContinueButtonText(buttonText: String)
}
