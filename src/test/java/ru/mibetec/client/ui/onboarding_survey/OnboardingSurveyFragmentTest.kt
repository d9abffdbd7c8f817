package ru.mibetec.client.ui.onboarding_survey

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.survey.SurveyRepository
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenter
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenter
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.survey.remote.SurveyApi
import testing.AppServices
import testing.Recorder

/** Job 64: the onboarding survey asks the server's questions one by one, sends the answers and shows the outro. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyFragmentTest {
    /** Hands each screen its presenter, as the app's fragment injectors do, and navigates with Cicerone. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        val cicerone = Cicerone.create()
        lateinit var surveys: SurveyRepository
        lateinit var app: AppServices

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            cicerone.getNavigatorHolder().setNavigator(AppNavigator(this, android.R.id.content))
        }

        override fun androidInjector() = AndroidInjector<Any> {
            when (it) {
                is OnboardingSurveyFragment -> it.presenterProvider = Provider { OnboardingSurveyPresenter(cicerone.router, surveys, app.strings) }
                is OnboardingOutroFragment -> it.presenterProvider = Provider { OnboardingOutroPresenter(cicerone.router, app.strings) }
            }
        }
    }

    private val app = AppServices().apply { signUp("79990000064") }

    @After
    fun stop() = app.stop()

    private val auth = object : AuthProvider by Recorder().of() {
        override fun observeAuthorization() = Observable.never<Boolean>()
    }

    private fun surveys(): SurveyRepository {
        val config = toOrderModel(Gson().fromJson(
            app.factory.createService(AppServerConfigApi::class.java).queryConfig().blockingGet(), ConfigDto::class.java))
        return SurveyRepository(app.factory.createService(SurveyApi::class.java), auth, JsonSection(mutableMapOf()),
            object : AppConfigProvider by Recorder().of() {
                override fun getAppServerConfig() = config
            }, SystemClock2)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theQuestionsAreAnsweredSentAndTheOutroShown() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        activity.app = app
        activity.surveys = surveys()
        controller.setup()
        activity.cicerone.router.navigateTo(FragmentScreen { OnboardingSurveyFragment.newInstance() })
        app.idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        val survey = activity.supportFragmentManager.fragments.single() as OnboardingSurveyFragment
        val screen = survey.binding
        app.idleUntil { screen.questionRootView.childCount > 0 }

        fun question() = (screen.questionRootView.getChildAt(0) as SurveyQuestionView).binding
        fun answers() = (0 until question().answers.childCount).map { question().answers.getChildAt(it) as TextView }
        assertEquals(listOf("1/2", "Tell us about yourself", "Who is the delivery for?", "[For me, For my business]", "false"),
            listOf(screen.subtitleView.text, screen.titleView.text, question().title.text, answers().map { it.text },
                screen.nextButton.isEnabled).map { "$it" })

        answers()[1].performClick()
        assertEquals(listOf(true, "Next"), listOf(screen.nextButton.isEnabled, "${screen.nextButton.text}"))
        screen.nextButton.performClick()
        answers()[0].performClick()
        assertEquals(listOf("2/2", "How often do you send?", "Submit", "${View.VISIBLE}"), listOf(screen.subtitleView.text,
            question().title.text, screen.nextButton.text, screen.previousButtonImageView.visibility).map { "$it" })

        screen.nextButton.performClick()
        app.idleUntil { activity.supportFragmentManager.fragments.lastOrNull() is OnboardingOutroFragment }
        val outro = activity.supportFragmentManager.fragments.last().requireView()
        assertEquals(listOf("Thank you for your answers", "It helps us to serve you better", "Start"),
            listOf(outro.text(R.id.titleView), outro.text(R.id.descriptionView), outro.text(R.id.continueButton)))
        // The server keeps the answers and asks no more.
        assertEquals(null, app.factory.createService(SurveyApi::class.java).queryUnfinishedSurvey().blockingGet().questions)
    }
}
