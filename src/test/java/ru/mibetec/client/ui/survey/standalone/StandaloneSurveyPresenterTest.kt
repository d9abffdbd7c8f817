package ru.mibetec.client.ui.survey.standalone

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.survey.single.QuestionPresenter
import ru.mibetec.client.ui.survey.single.QuestionView
import testing.AppStart
import testing.Recorder
import testing.component
import testing.guestSurveys

/** Job 65's error path, on App's component's survey repository and strings: a refused submission shows the server's error and offers the button again (the survey sent: StandaloneSurveyFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class StandaloneSurveyPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private val recorder = Recorder()

    @Test
    fun aRefusedSubmissionShowsTheServersErrorAndOffersTheButtonAgain() {
        val surveys = start.guestSurveys()
        val strings = start.app.component.createStrings()
        // The screen opens on the survey as it stands when loaded.
        surveys.loadSurvey().blockingGet().value!!
        val presenter = StandaloneSurveyPresenter(surveys, strings).also { it.attachView(recorder.of<StandaloneSurveyView>()) }
        // Picks an answer on a question page, as its own presenter does.
        fun answer(index: Int, answer: Int) = QuestionPresenter("", "", presenter, strings, start.app.sessionRepository, index).run {
            attachView(recorder.of<QuestionView>())
            onAnswerClicked(presenter.survey.questions[index], presenter.survey.questions[index].possibleAnswers[answer])
        }
        answer(0, 1)
        presenter.onNextQuestionClicked()
        answer(1, 0)

        recorder.calls.clear()
        presenter.onActionButtonClicked()
        start.idle(3000) { "resumeUserInteraction" in recorder.calls }
        assertEquals(listOf("blockUserInteraction", "hideActionButton", "showActionProgress", "showErrorMessage(Sign in to send your answers)",
            "hideActionProgress", "showActionButton", "resumeUserInteraction"), recorder.calls)
        assertEquals(presenter.survey, surveys.currentSurvey)
    }
}
