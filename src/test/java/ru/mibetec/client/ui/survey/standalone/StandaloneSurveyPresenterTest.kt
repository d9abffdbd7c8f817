package ru.mibetec.client.ui.survey.standalone

import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.util2.toOrderModel
import app.survey.SurveyRepository
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import app.localization.Strings
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import ru.mibetec.base.translations.local.Translation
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

/** Job 65's error path: a refused submission shows the server's error and offers the button again (the survey sent: StandaloneSurveyFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class StandaloneSurveyPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    private val recorder = Recorder()
    // Nobody signs in or out here.
    private val auth = object : AuthProvider by recorder.of() {
        override fun observeAuthorization() = Observable.never<Boolean>()
    }
    private val surveys by lazy {
        val config = toOrderModel(Gson().fromJson(
            app.factory.createService(AppServerConfigApi::class.java).queryConfig().blockingGet(), ConfigDto::class.java))
        SurveyRepository(app.factory.createService(SurveyApi::class.java), auth, JsonSection(mutableMapOf()),
            object : AppConfigProvider by recorder.of() {
                override fun getAppServerConfig() = config
            }, SystemClock2)
    }

    /** Opens the screen on the server's survey, as it stands when loaded. */
    private fun open(strings: Strings): StandaloneSurveyPresenter {
        surveys.loadSurvey().blockingGet().value!!
        return StandaloneSurveyPresenter(surveys, strings).also { it.attachView(recorder.of<StandaloneSurveyView>()) }
    }

    /** Picks an answer on a question page, as its own presenter does. */
    private fun StandaloneSurveyPresenter.answer(index: Int, answer: Int) =
        QuestionPresenter("", "", this, app.strings, auth, index).run {
            attachView(recorder.of<QuestionView>())
            onAnswerClicked(survey.questions[index], survey.questions[index].possibleAnswers[answer])
        }

    @Test
    fun aRefusedSubmissionShowsTheServersErrorAndOffersTheButtonAgain() {
        // Nobody is signed in: the server shows the survey but refuses its answers, and its translations name the error.
        val strings = TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = listOf(Translation("not_logged_in", "Sign in to send your answers"))
            override fun update(): Single<*> = Single.never<Any>()
        }, app.context, Locale.ENGLISH)
        val presenter = open(strings)
        presenter.answer(0, 1)
        presenter.onNextQuestionClicked()
        presenter.answer(1, 0)

        recorder.calls.clear()
        presenter.onActionButtonClicked()
        app.idleUntil { "resumeUserInteraction" in recorder.calls }
        assertEquals(listOf("blockUserInteraction", "hideActionButton", "showActionProgress", "showErrorMessage(Sign in to send your answers)",
            "hideActionProgress", "showActionButton", "resumeUserInteraction"), recorder.calls)
        assertEquals(presenter.survey, surveys.currentSurvey)
    }
}
