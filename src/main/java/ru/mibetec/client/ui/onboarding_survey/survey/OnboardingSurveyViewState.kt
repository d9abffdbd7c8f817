/*
 * Supplies Moxy with the survey screen's view state, which turns every OnboardingSurveyView call
 * into a tagged command. Calls that undo each other share a tag, so a view attached later sees
 * only the current state of each part of the screen. Errors go through once instead.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.mibetec.client.ui.onboarding_survey.OnboardingViewState
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `OnboardingSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state, so none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingSurveyViewState()
}

/** Question and answer tabs share the "mode" tag, and their selections the "selection" tag, which always follows the mode. */
class OnboardingSurveyViewState : OnboardingViewState<OnboardingSurveyView>(), OnboardingSurveyView {
    override fun showSubtitle(subtitle: String) = send("subtitle") { it.showSubtitle(subtitle) }
    override fun showTitle(title: CharSequence) = send("title") { it.showTitle(title) }
    override fun hideTitle() = send("title") { it.hideTitle() }
    override fun showDescription(description: CharSequence) = send("description") { it.showDescription(description) }
    override fun hideDescription() = send("description") { it.hideDescription() }
    /**
     * Visibility and enabled state use separate tags. During a submit, hide then show leave only
     * showNextButton queued, alongside the latest enable or disable.
     */
    override fun hideNextButton() = send("nextButton") { it.hideNextButton() }
    override fun showNextButton() = send("nextButton") { it.showNextButton() }
    override fun enableNextButton() = send("nextButtonEnabled") { it.enableNextButton() }
    override fun disableNextButton() = send("nextButtonEnabled") { it.disableNextButton() }
    override fun showPreviousButton() = send("previousButton") { it.showPreviousButton() }
    override fun hidePreviousButton() = send("previousButton") { it.hidePreviousButton() }
    override fun showNextButtonText(buttonText: String) = send("nextButtonText") { it.showNextButtonText(buttonText) }
    override fun showQuestion(question: SurveyQuestion, questionTitle: CharSequence?) =
        send("mode") { it.showQuestion(question, questionTitle) }
    override fun highlightAnswer(question: SurveyQuestion, answer: SurveyAnswer?) =
        send("selection") { it.highlightAnswer(question, answer) }
    /**
     * A view attached after the tabs opened is rebuilt with the tabs rather than the plain answer
     * list.
     */
    override fun showAnswerTabs(question: SurveyQuestion, selectedAnswer: SurveyAnswer) =
        send("mode") { it.showAnswerTabs(question, selectedAnswer) }
    override fun highlightSelectedTab(question: SurveyQuestion, selectedAnswer: SurveyAnswer) =
        send("selection") { it.highlightSelectedTab(question, selectedAnswer) }
    /**
     * Block and unblock share a tag, so after a finished load a newly attached view only receives
     * unblockTouches.
     */
    override fun unblockTouches() = send("touches") { it.unblockTouches() }
    override fun blockTouches() = send("touches") { it.blockTouches() }
    override fun showProgress() = send("progress") { it.showProgress() }
    override fun hideProgress() = send("progress") { it.hideProgress() }
    override fun showDescriptionHtml(description: String) = send("descriptionHtml") { it.showDescriptionHtml(description) }
    /**
     * With no view attached, send returns after beforeApply, so the error waits in the queue and
     * reaches the next view to attach.
     */
    override fun showError(message: String) = once("error") { it.showError(message) }
    override fun showSvgIllustration(illustrationSvg: String) = send("illustration") { it.showSvgIllustration(illustrationSvg) }
}
