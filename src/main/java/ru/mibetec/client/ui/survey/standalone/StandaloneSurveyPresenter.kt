/*
 * Runs a standalone survey screen: it shows the survey's questions one at a time, switches between
 * a next button and a submit button depending on whether the chosen answer is final, then submits
 * the survey and shows a thank-you screen. The survey, the current question index and the
 * submitted flag are shared by every handler. onFirstViewAttach must assign the survey before any
 * click handler runs. Closing before a submit posts an empty result, and the screen closes without
 * waiting for that request.
 */
package ru.mibetec.client.ui.survey.standalone

import app.analytics.Analytics
import app.api.error.ApiErrorFormatter
import app.analytics.events.SegmentationCompletedEvent
import app.analytics.events.SegmentationOpenedEvent
import app.localization.Strings
import io.reactivex.disposables.Disposable
import logging.Logger
import moxy.InjectViewState
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.RetryWithDelay
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.client.ui.survey.single.SurveyHost
import ru.mibetec.model.survey.local.Survey
import survey2.SurveyResultRequest
import app.survey.SurveyRepository as SurveyProvider

@InjectViewState
class StandaloneSurveyPresenter(
    val surveyProvider: SurveyProvider,
    val strings: Strings,
): BaseMoxyPresenter<StandaloneSurveyView>(), SurveyHost {

    /**
     * Assigned in onFirstViewAttach from the provider; every handler reads it, so none of them may
     * run before that assignment.
     */
    override lateinit var survey: Survey
    /**
     * Recomputes button states for the current question. A final answer shows the submit button
     * and hides the next button. Otherwise the next button is shown, active only once an answer is
     * selected.
     */
    override fun onSurveyChanged(survey: Survey) {
        val questionIndex = surveyQuestionIndex
        val question = survey.questions[questionIndex]
        val selectedAnswer = question.selectedAnswer
        if (selectedAnswer?.isFinal == true) {
            // With five questions (lastIndex 4) and the final answer on index 1, the answers on
            // indices 2 and 3 are cleared.
            for (nextQuestionIndex in questionIndex + 1 until survey.questions.lastIndex) {
                survey.questions[nextQuestionIndex].selectedAnswer = null
            }
            // Last answer, let the user submit the survey
            viewState.setActionButtonState(ButtonState.ACTIVE)
            viewState.setFabButtonState(ButtonState.HIDDEN)
        } else {
            viewState.setFabButtonState(
                if (question.selectedAnswer == null) ButtonState.INACTIVE else ButtonState.ACTIVE
            )
            viewState.setActionButtonState(ButtonState.HIDDEN)
        }
        // The back button shows only past the first question and before a successful submit.
        viewState.setBackButtonVisible(surveyQuestionIndex > 0 && !isSurveySubmitted)
    }

    /**
     * Zero-based position of the shown question. Only the next and back handlers change it.
     */
    private var surveyQuestionIndex = 0
    /**
     * Set only after a successful submit. It hides the back button, blocks the back step, and
     * stops the close button from posting the skipped marker.
     */
    private var isSurveySubmitted = false

    override fun onFirstViewAttach() {
        val survey = surveyProvider.currentSurvey
        if (survey == null) {
            Logger.error(null, TAG) { "Missing survey in SurveyProvider" }
            viewState.closeScreen()
            return
        }
        // The survey is stored before super.onFirstViewAttach. When it is missing, the method
        // returns before super is reached and the screen closes.
        this.survey = survey
        super.onFirstViewAttach()
        Analytics.trackEvent(SegmentationOpenedEvent.INSTANCE)

        viewState.setActionButtonTitle(strings.getString(R.string.general_submit))
        viewState.setCloseButtonTitle(strings.getString(R.string.general_close))
        if (isSurveySubmitted) {
            showThankYou()
        } else {
            viewState.showActionButton()
            viewState.hideActionProgress()
            viewState.hideThankYouScreen()
            viewState.setToolbarVisible(true)
            showNextQuestion()
            // Runs on attach so the buttons match any answer already selected on the current
            // question.
            onSurveyChanged(survey)
        }
    }

    private fun showNextQuestion() {
        // Only the first question gets the intro message and button title; later questions get
        // empty strings.
        if (surveyQuestionIndex == 0) {
            val mainButtonTitle = strings.getString(R.string.standalone_survey_message)
            val actionButtonTitle = strings.getString(R.string.standalone_survey_button)
            viewState.showSurvey(surveyQuestionIndex, mainButtonTitle, actionButtonTitle)
        } else {
            viewState.showSurvey(surveyQuestionIndex, "", "")
        }
    }

    private fun showThankYou() {
        viewState.hideSurvey()
        viewState.hideActionButton()
        viewState.hideActionProgress()
        viewState.setToolbarVisible(false)
        viewState.showThankYouScreen(strings.getString(R.string.standalone_success_message))
    }

    fun onActionButtonClicked() {
        // send survey
        surveyProvider.submitSurvey(survey).observeOnMainCompletable()
            .doOnSubscribe {
                onSubmitStarted(this, it)
            }
            .doFinally {
                hideSubmitting(this)
            }
            .subscribe(
                {
                    submitAndShowThankYou(this)
                },
                {
                    showSubmitError(this, it)
                }
            )
            .disposeBeforeDestroy()
    }

    fun onBackPressed() {
        // Reset the answer of the question being left
        surveyQuestionIndex.let {
            val question = survey.questions[it]
            question.selectedAnswer = null
        }
        if (surveyQuestionIndex > 0 && !isSurveySubmitted) {
            surveyQuestionIndex--
            onSurveyChanged(survey)
            showNextQuestion()
        }
    }

    fun onNextQuestionClicked() {
        // The index moves first so that onSurveyChanged and showNextQuestion both work on the new
        // question.
        surveyQuestionIndex++
        onSurveyChanged(survey)
        showNextQuestion()
    }

    fun onCloseButtonClicked() {
        if (!isSurveySubmitted) {
            // An empty result marks the survey as skipped
            surveyProvider.surveyApi.submitSurveyResult(SurveyResultRequest(emptyList()))
                .ignoreElement()
                .retryWhen(RetryWithDelay(3, 2L))
                .subscribe(
                    { Logger.debug(TAG) { "Marked survey as skipped" } },
                    { Logger.error(it, TAG) { "Cannot mark survey as skipped" } }
                )
                .discardDisposable()
        }
        viewState.closeScreen()
    }

    companion object {
        private const val TAG = "StandaloneSurvey"

        // The submit callbacks, static as PresenterCallbackFunction and PresenterRunnableAction call them.
        @JvmStatic
        fun onSubmitStarted(presenter: StandaloneSurveyPresenter, disposable: Disposable): Any = with(presenter) {
            viewState.blockUserInteraction()
            viewState.hideActionButton()
            viewState.showActionProgress()
        }

        @JvmStatic
        fun hideSubmitting(presenter: StandaloneSurveyPresenter) = with(presenter) {
            viewState.resumeUserInteraction()
        }

        @JvmStatic
        fun submitAndShowThankYou(presenter: StandaloneSurveyPresenter) = with(presenter) {
            // The flag is set before showThankYou, so a later back press or close sees the survey
            // as submitted.
            Analytics.trackEvent(SegmentationCompletedEvent(survey.userType?.analyticsValue))
            isSurveySubmitted = true
            showThankYou()
        }

        @JvmStatic
        fun showSubmitError(presenter: StandaloneSurveyPresenter, error: Throwable): Any = with(presenter) {
            error.let {
                // An ApiException with two errors shows both formatted messages joined as "A, B".
                // Any other error falls back to its localized message, or an empty string. An
                // empty apiErrors list also yields an empty message.
                val exception = it as? ApiException
                val errorMessage = exception?.apiErrors
                    ?.map { apiError ->
                        ApiErrorFormatter.format(apiError, strings)
                    }
                    ?.joinToString(separator = ", ")
                    ?: it.localizedMessage.orEmpty()
                viewState.showErrorMessage(errorMessage)
                viewState.hideActionProgress()
                // The action button comes back so the user can retry the submit.
                viewState.showActionButton()
            }
        }
    }
}
