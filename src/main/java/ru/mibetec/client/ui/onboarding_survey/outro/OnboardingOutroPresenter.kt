/*
 * Drives the outro screen. On the first view attach it puts three localized strings into the view
 * state, and the two click handlers only hand navigation to the Cicerone router.
 * OnboardingOutroViewState records each text under its own tag, so a view attached later receives
 * all three.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import app.localization.Strings
import com.github.terrakok.cicerone.Router
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.onboarding_survey.OnboardingViewState
import ru.mibetec.client.ui.onboarding_survey.R

/** The thank-you screen after the onboarding survey: continue ends the onboarding chain, back returns to the survey. */
class OnboardingOutroPresenter(private val router: Router, private val strings: Strings) :
    BaseMoxyPresenter<OnboardingOutroView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only in onFirstViewAttach, so the texts are resolved once per presenter; later
        // views get them replayed from the view state.
        viewState.showTitle(strings[R.string.standalone_success_message])
        viewState.showDescription(strings[R.string.registration_survey_subtitle_2])
        viewState.showContinueButtonText(strings[R.string.onboarding_accept_btn_caption])
    }

    fun onContinueClicked() = router.finishChain()

    fun onBackPressed() = router.exit()
}

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `OnboardingOutroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingOutroViewState()
}

/**
 * Three separate tags keep the title, description and button text from replacing one another in
 * the queue.
 */
class OnboardingOutroViewState : OnboardingViewState<OnboardingOutroView>(), OnboardingOutroView {
    override fun showTitle(title: String) = send("title") { it.showTitle(title) }
    override fun showDescription(description: String) = send("description") { it.showDescription(description) }
    override fun showContinueButtonText(buttonText: String) = send("continueButtonText") { it.showContinueButtonText(buttonText) }
}
