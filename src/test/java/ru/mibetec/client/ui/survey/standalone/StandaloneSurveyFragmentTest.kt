package ru.mibetec.client.ui.survey.standalone

import app.survey.SurveyRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.survey.single.QuestionFragment
import testing.AppServices
import testing.showSignedIn

/** Job 65: the survey that the order confirmation loads after an order is the one the survey screen then asks. */
@RunWith(RobolectricTestRunner::class)
class StandaloneSurveyFragmentTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theScreenAsksTheSurveyTheConfirmationLoaded() {
        val survey = showSignedIn(services, "79001234569", StandaloneSurveyFragment()) { component ->
            // What ZenreRixConfirmationPresenter does once the order is placed, on the survey repository its injector gives it.
            (component.orderComposerProvider.get() as SurveyRepository).loadSurvey().blockingGet()
        }

        val question = survey.childFragmentManager.fragments.filterIsInstance<QuestionFragment>().single()
        assertEquals(listOf("Answer a few questions", "Who is the delivery for?", "false"),
            listOf(question.title, survey.presenter.survey.questions.first().title, survey.requireActivity().isFinishing.toString()))
    }
}
