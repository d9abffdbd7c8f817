/*
 * Builds OnboardingSurveyPresenter by hand on a real SurveyRepository over AppServices' service
 * factory. Recorder fakes stand for the view, auth and config, and a single translation supplies
 * the error text. The view's calls, recorded as strings, both drive the waits (the presenter is
 * idle again once it records unblockTouches) and feed the assertions.
 */
package ru.mibetec.client.ui.onboarding_survey

import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.localization.TranslationStrings
import app.survey.SurveyRepository
import app.translations.TranslationsProvider
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.github.terrakok.cicerone.Cicerone
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenter
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyView
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.survey.remote.SurveyApi
import testing.AppServices
import testing.Recorder

/** Job 64's rules: going back drops the answer left, a final answer sends the survey at once, and a refusal shows the server's error. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyPresenterTest {
    // Nobody is signed in: the server shows the survey but refuses its answers.
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    /**
     * Makes the fakes through of() and records their calls as strings in calls, which the test
     * clears between steps.
     */
    private val recorder = Recorder()

    @Test
    fun backDropsTheAnswerLeftAndARefusedFinalAnswerShowsTheError() {
        // The config is fetched from the server API, parsed with Gson and mapped, then returned by
        // the fake config provider.
        val config = toOrderModel(Gson().fromJson(
            app.factory.createService(AppServerConfigApi::class.java).queryConfig().blockingGet(), ConfigDto::class.java))
        val auth = object : AuthProvider by recorder.of() {
            // The auth stream never emits, so the repository sees no change in sign-in.
            override fun observeAuthorization() = Observable.never<Boolean>()
        }
        // An empty in-memory JsonSection means no survey state is stored beforehand.
        val surveys = SurveyRepository(app.factory.createService(SurveyApi::class.java), auth, JsonSection(mutableMapOf()),
            object : AppConfigProvider by recorder.of() {
                override fun getAppServerConfig() = config
            }, SystemClock2)
        val strings = TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = listOf(Translation("not_logged_in", "Sign in to send your answers"))
            // update never completes, so the one translation given here is the only one.
            override fun update(): Single<*> = Single.never<Any>()
        }, app.context, Locale.ENGLISH)
        // The router has no navigator, so navigation is not observed here; only the view calls are
        // checked.
        val presenter = OnboardingSurveyPresenter(Cicerone.create().router, surveys, strings)
        presenter.attachView(recorder.of<OnboardingSurveyView>())
        app.idleUntil { "unblockTouches" in recorder.calls }
        // The destructuring needs at least two questions and throws if there are fewer.
        val (first, second) = surveys.currentSurvey!!.questions

        presenter.onAnswerClicked(first, first.possibleAnswers[1])
        presenter.onNextClicked()
        presenter.onAnswerClicked(second, second.possibleAnswers[0])
        // Clearing here leaves only the calls that Back makes.
        recorder.calls.clear()
        presenter.onBackPressed()
        assertEquals(null, second.selectedAnswer)
        // Other calls also happen, so only these three kinds are kept, and their order is checked.
        assertEquals(listOf("showSubtitle(1/2)", "highlightAnswer($first,${first.possibleAnswers[1]})", "showNextButtonText(Next)"),
            recorder.calls.filter { it.startsWith("showSubtitle") || it.startsWith("highlight") || it.startsWith("showNextButtonText") })

        // By the class's rule this answer is final, so the next Next submits from question one
        // instead of moving to question two.
        presenter.onAnswerClicked(first, first.possibleAnswers[0])
        recorder.calls.clear()
        presenter.onNextClicked()
        app.idleUntil { "unblockTouches" in recorder.calls }
        assertEquals(listOf("blockTouches", "hideNextButton", "showProgress", "showError(Sign in to send your answers)",
            "hideProgress", "unblockTouches", "showNextButton"), recorder.calls)
    }
}
