/*
 * Keeps the survey between view calls: survey and questionIndex pick the current question, and
 * each question's selectedAnswer, set on click, is what submitSurvey sends. showQuestion redraws a
 * question, while showAnswer and showNextButton follow each click. Both network calls block
 * touches and show progress until they end, whether they succeed or fail.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import app.api.error.ApiErrorFormatter
import app.localization.Strings
import app.survey.SurveyRepository
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.client.ui.onboarding_survey.R
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

/**
 * The onboarding survey: the server's survey (SurveyRepository), one question at a time. A final
 * answer or the last question sends the answers and opens the outro.
 */
class OnboardingSurveyPresenter(
    private val router: Router,
    private val surveyRepository: SurveyRepository,
    private val strings: Strings,
) : BaseMoxyPresenter<OnboardingSurveyView>() {

    /**
     * Null until loading succeeds; the !! uses are reached only after that.
     */
    private var survey: Survey? = null
    /**
     * Zero-based; the subtitle shows it plus one.
     */
    private var questionIndex = 0
    /** Answers with a description are shown as tabs above it, until the question changes. */
    private var showsTabs = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The buttons stay hidden until a question is shown, also after a failed load.
        viewState.hideNextButton()
        viewState.hidePreviousButton()
        // doFinally runs on success and on error, so touches come back unblocked either way.
        surveyRepository.loadSurvey().observeOnMain()
            .doOnSubscribe { viewState.blockTouches(); viewState.showProgress() }
            .doFinally { viewState.hideProgress(); viewState.unblockTouches() }
            .subscribe({ holder ->
                survey = holder.value
                // Nothing left to ask: the survey was answered already.
                if (survey == null) router.exit() else showQuestion()
            }, ::showError)
            .disposeBeforeDestroy()
    }

    private fun showQuestion() {
        val questions = survey!!.questions
        // An empty question list throws IndexOutOfBoundsException here.
        val question = questions[questionIndex]
        // For example, index 2 of 5 questions shows 3/5.
        viewState.showSubtitle("${questionIndex + 1}/${questions.size}")
        // Only the first question gets the survey's title and description.
        if (questionIndex == 0) {
            viewState.showTitle(strings[R.string.registration_survey_subtitle])
            viewState.showDescription(strings[R.string.standalone_survey_message])
            viewState.hidePreviousButton()
        } else {
            viewState.hideTitle()
            viewState.hideDescription()
            viewState.showPreviousButton()
        }
        // A new question starts in list mode, so its first answer with a description opens the
        // tabs again.
        showsTabs = false
        viewState.showQuestion(question, null)
        val answer = question.selectedAnswer
        // A question returned to keeps its answer and is shown with it.
        if (answer != null) showAnswer(question, answer) else viewState.highlightAnswer(question, null)
        showNextButton(question)
    }

    private fun showAnswer(question: SurveyQuestion, answer: SurveyAnswer) {
        // Open tabs stay for the whole question: an answer without a description then highlights
        // its tab and shows an empty description.
        if (showsTabs || answer.descriptionHtml != null) {
            if (!showsTabs) viewState.showAnswerTabs(question, answer)
            showsTabs = true
            viewState.highlightSelectedTab(question, answer)
            viewState.showDescriptionHtml(answer.descriptionHtml.orEmpty())
        } else {
            viewState.highlightAnswer(question, answer)
        }
    }

    private fun showNextButton(question: SurveyQuestion) {
        val answer = question.selectedAnswer
        if (answer == null) viewState.disableNextButton() else viewState.enableNextButton()
        // With 5 questions the text is submit at index 4, or at any index whose chosen answer is
        // final.
        val last = answer?.isFinal == true || questionIndex == survey!!.questions.lastIndex
        viewState.showNextButtonText(strings[if (last) R.string.general_submit else R.string.onboarding_next_btn_caption])
        viewState.showNextButton()
    }

    fun onAnswerClicked(question: SurveyQuestion, answer: SurveyAnswer) {
        // Set on the shared question object that submitSurvey receives.
        question.selectedAnswer = answer
        showAnswer(question, answer)
        showNextButton(question)
    }

    fun onNextClicked() {
        val survey = survey ?: return
        // Does nothing before the survey loads or before an answer is chosen.
        val answer = survey.questions[questionIndex].selectedAnswer ?: return
        // A final answer submits at once, skipping any remaining questions.
        if (!answer.isFinal && questionIndex < survey.questions.lastIndex) {
            questionIndex++
            showQuestion()
            return
        }
        // The next button hides during the request and comes back in doFinally, also after an
        // error; success opens the outro.
        surveyRepository.submitSurvey(survey).observeOnMain()
            .doOnSubscribe { viewState.blockTouches(); viewState.hideNextButton(); viewState.showProgress() }
            .doFinally { viewState.hideProgress(); viewState.unblockTouches(); viewState.showNextButton() }
            .subscribe({ router.navigateTo(FragmentScreen { OnboardingOutroFragment.newInstance() }) }, ::showError)
            .disposeBeforeDestroy()
    }

    /** Goes back one question; the answer of the question left is dropped, so later ones are never sent. */
    fun onPreviousClicked() {
        if (questionIndex == 0) return
        survey!!.questions[questionIndex].selectedAnswer = null
        questionIndex--
        showQuestion()
    }

    fun onBackPressed() {
        // Before the survey loads, or at the first question, back leaves the screen.
        if (survey != null && questionIndex > 0) onPreviousClicked() else router.exit()
    }

    private fun showError(error: Throwable) {
        // ApiException errors are formatted and joined with commas; any other error, or one
        // without apiErrors, shows its message, or no text if it has none.
        viewState.showError((error as? ApiException)?.apiErrors?.joinToString { ApiErrorFormatter.format(it, strings) }
            ?: error.message.orEmpty())
    }
}
