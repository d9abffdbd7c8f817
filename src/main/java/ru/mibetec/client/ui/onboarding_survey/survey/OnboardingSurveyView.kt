/*
 * Every call the survey presenter makes on its screen; OnboardingSurveyViewState records each one
 * so a reattached view is brought up to date.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import moxy.MvpView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

interface OnboardingSurveyView : MvpView {
    fun showSubtitle(subtitle: String)
    fun showTitle(title: CharSequence)
    fun hideTitle()
    fun showDescription(description: CharSequence)
    fun hideDescription()
    fun hideNextButton()
    fun showNextButton()
    fun enableNextButton()
    fun disableNextButton()
    fun showPreviousButton()
    fun hidePreviousButton()
    fun showNextButtonText(buttonText: String)
    /**
     * The presenter always passes null as questionTitle.
     */
    fun showQuestion(question: SurveyQuestion, questionTitle: CharSequence?)
    /**
     * The presenter passes a null answer for a question with no selection yet.
     */
    fun highlightAnswer(question: SurveyQuestion, answer: SurveyAnswer?)
    fun showAnswerTabs(question: SurveyQuestion, selectedAnswer: SurveyAnswer)
    fun highlightSelectedTab(question: SurveyQuestion, selectedAnswer: SurveyAnswer)
    fun unblockTouches()
    fun blockTouches()
    fun showProgress()
    fun hideProgress()
    fun showDescriptionHtml(description: String)
    fun showError(message: String)
    fun showSvgIllustration(illustrationSvg: String)
}
