/*
 * Drives QuestionPresenter for question index 1 of a two-question survey supplied by a SurveyHost.
 * The host's onSurveyChanged writes into the same Recorder as the view and strings. The resulting
 * call list therefore interleaves view calls with survey reports.
 */
package ru.mibetec.client.ui.survey.single

import app.localization.Strings
import auth.AuthProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import testing.Recorder

/** Job 65, one question: its page shows the question of its index, a tap selects an answer and a second tap on it clears it. */
class QuestionPresenterTest {

    @Test
    fun anAnswerIsSelectedReplacedAndClearedAndTheSurveyReported() {
        val yes = SurveyAnswer(1, title = "Yes", isFinal = false)
        val no = SurveyAnswer(2, title = "No", isFinal = true)
        val second = SurveyQuestion(2, null, "Again?", listOf(yes, no))
        val recorder = Recorder()
        val host = object : SurveyHost {
            override val survey = Survey(listOf(SurveyQuestion(1, null, "First?", listOf(yes)), second))
            // Reports only the selected answer of question index 1, or null when none is selected.
            override fun onSurveyChanged(updatedSurvey: Survey) { recorder.calls += "changed ${updatedSurvey.questions[1].selectedAnswer?.title}" }
        }
        // The last argument, 1, selects the second question, "Again?".
        val presenter = QuestionPresenter("Survey", "About you", host, recorder.of<Strings>(), recorder.of<AuthProvider>(), 1)
        presenter.attachView(recorder.of<QuestionView>())
        presenter.onAnswerClicked(second, yes)
        presenter.onAnswerClicked(second, no)
        // Tapping the answer that is already selected clears it, giving selectAnswer with null and
        // a "changed null" report.
        presenter.onAnswerClicked(second, no)
        assertEquals(listOf("showTitle(Survey)", "showDescription(About you)", "addQuestion($second)",
            "selectAnswer($second,$yes)", "changed Yes", "selectAnswer($second,$no)", "changed No", "selectAnswer($second,null)", "changed null"),
            recorder.calls)
    }
}
