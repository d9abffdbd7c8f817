package ru.mibetec.client.ui.survey.standalone

import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.mapping.AppServerConfigMapper
import app.survey.SurveyRepository
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.survey.single.QuestionPresenter
import ru.mibetec.client.ui.survey.single.QuestionView
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.survey.remote.SurveyApi
import testing.AppServices
import testing.Recorder

/** Job 65: the server's survey is answered page by page, a final answer lets it be sent, and the server then asks no more. */
@RunWith(RobolectricTestRunner::class)
class StandaloneSurveyPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun theSurveyIsAnsweredAndSent() {
        app.signUp("79001234567")
        val recorder = Recorder()
        val config = AppServerConfigMapper.toAppServerConfig(Gson().fromJson(
            app.factory.createService(AppServerConfigApi::class.java).queryConfig().blockingGet(), ConfigDto::class.java))
        // The app's AuthProvider (app.auth.session.AuthRepository) is out of the build with App's set; no sign-out comes here.
        val auth = object : AuthProvider by recorder.of() {
            override fun observeAuthorization() = Observable.never<Boolean>()
        }
        val surveys = SurveyRepository(app.factory.createService(SurveyApi::class.java), auth, JsonSection(mutableMapOf()),
            object : AppConfigProvider by recorder.of() {
                override fun getAppServerConfig() = config
            }, SystemClock2)
        val survey = surveys.loadSurvey().blockingGet().value!!
        val presenter = StandaloneSurveyPresenter(surveys, app.strings)
        presenter.attachView(recorder.of<StandaloneSurveyView>())
        assertEquals(listOf("showSurvey(0,Answer a few questions,Take the survey)", "setFabButtonState(INACTIVE)"),
            recorder.calls.filter { it.startsWith("showSurvey") || it.startsWith("setFab") })

        recorder.calls.clear()
        fun answer(index: Int, answer: Int) = QuestionPresenter("", "", presenter, app.strings, auth, index).run {
            attachView(recorder.of<QuestionView>())
            onAnswerClicked(survey.questions[index], survey.questions[index].possibleAnswers[answer])
        }
        answer(0, 1)
        presenter.onNextQuestionClicked()
        answer(1, 0)
        assertEquals(listOf("setFabButtonState(ACTIVE)", "setActionButtonState(HIDDEN)", "setBackButtonVisible(false)",
            "setFabButtonState(INACTIVE)", "setActionButtonState(HIDDEN)", "setBackButtonVisible(true)", "showSurvey(1,,)",
            "setActionButtonState(ACTIVE)", "setFabButtonState(HIDDEN)", "setBackButtonVisible(true)"),
            recorder.calls.filter { it.startsWith("set") || it.startsWith("showSurvey") })

        recorder.calls.clear()
        presenter.onActionButtonClicked()
        app.idleUntil { "resumeUserInteraction" in recorder.calls }
        assertEquals(listOf("blockUserInteraction", "hideActionButton", "showActionProgress", "hideSurvey", "hideActionButton",
            "hideActionProgress", "setToolbarVisible(false)", "showThankYouScreen(Thank you for your answers)", "resumeUserInteraction"),
            recorder.calls)
        assertEquals(null, surveys.currentSurvey)
        assertEquals(null, surveys.loadSurvey().blockingGet().value)
    }
}
