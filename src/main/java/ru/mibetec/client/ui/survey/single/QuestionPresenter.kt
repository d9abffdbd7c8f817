/*
 * Holds one question page of the shared survey and reads the survey from SurveyHost on each
 * access. On first attach it shows the title and description and adds the question at index. Each
 * answer tap toggles that question's selectedAnswer, redraws the selection and reports the whole
 * survey back to the host.
 */
package ru.mibetec.client.ui.survey.single

import auth.AuthProvider
import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class QuestionPresenter(
    val title: String,
    val description: String,
    val coordinator: SurveyHost,
    val strings: Strings,
    val authProvider: AuthProvider,
    val index: Int,
) : BaseMoxyPresenter<QuestionView>() {
    private val survey: Survey get() = coordinator.survey

    /**
     * Tapping the selected answer again clears it to null, and tapping another answer replaces it.
     * The host is notified after every tap, including when the answer is cleared.
     */
    fun onAnswerClicked(question: SurveyQuestion, answer: SurveyAnswer) {
        if (question.selectedAnswer == answer) {
            question.selectedAnswer = null
        } else {
            question.selectedAnswer = answer
        }

        viewState.selectAnswer(question, question.selectedAnswer)

        coordinator.onSurveyChanged(survey)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showTitle(title)
        viewState.showDescription(description)

        // index must lie within survey.questions, otherwise an IndexOutOfBoundsException is
        // thrown.
        viewState.addQuestion(survey.questions[index])
    }
}
