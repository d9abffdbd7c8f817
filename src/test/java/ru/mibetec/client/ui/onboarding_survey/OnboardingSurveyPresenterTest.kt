package ru.mibetec.client.ui.onboarding_survey

import com.github.terrakok.cicerone.Cicerone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenter
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyView
import testing.AppStart
import testing.Recorder
import testing.component
import testing.guestSurveys

/** Job 64's rules, on App's component's survey repository and strings: going back drops the answer left, a final answer sends the survey at once, and a refusal shows the server's error. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private val recorder = Recorder()

    @Test
    fun backDropsTheAnswerLeftAndARefusedFinalAnswerShowsTheError() {
        val surveys = start.guestSurveys()
        val presenter = OnboardingSurveyPresenter(Cicerone.create().router, surveys, start.app.component.createStrings())
        presenter.attachView(recorder.of<OnboardingSurveyView>())
        start.idle(3000) { "unblockTouches" in recorder.calls }
        val (first, second) = surveys.currentSurvey!!.questions

        presenter.onAnswerClicked(first, first.possibleAnswers[1])
        presenter.onNextClicked()
        presenter.onAnswerClicked(second, second.possibleAnswers[0])
        recorder.calls.clear()
        presenter.onBackPressed()
        assertEquals(null, second.selectedAnswer)
        assertEquals(listOf("showSubtitle(1/2)", "highlightAnswer($first,${first.possibleAnswers[1]})", "showNextButtonText(Next)"),
            recorder.calls.filter { it.startsWith("showSubtitle") || it.startsWith("highlight") || it.startsWith("showNextButtonText") })

        presenter.onAnswerClicked(first, first.possibleAnswers[0])
        recorder.calls.clear()
        presenter.onNextClicked()
        start.idle(3000) { "unblockTouches" in recorder.calls }
        assertEquals(listOf("blockTouches", "hideNextButton", "showProgress", "showError(Sign in to send your answers)",
            "hideProgress", "unblockTouches", "showNextButton"), recorder.calls)
    }
}
