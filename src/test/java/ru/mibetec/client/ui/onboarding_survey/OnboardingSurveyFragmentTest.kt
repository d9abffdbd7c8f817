/*
 * Hosts the onboarding survey in a test activity. A Cicerone router places screens in
 * android.R.id.content, and the activity's own AndroidInjector gives each screen a presenter built
 * on App's component. The test signs in, opens the survey and answers both questions by tapping
 * the answer views. It then checks the outro's texts and the answers stored on the backend's only
 * user, which it reads by reflection.
 */
package ru.mibetec.client.ui.onboarding_survey

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.injection.SplashAndTopUpInjectorProviders
import app.survey.SurveyRepository
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.JsonArray
import com.zenberel.delivery.client.App
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragment
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroPresenter
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragment
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenter
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity
import testing.AppStart
import testing.tap

/**
 * Job 64: the onboarding survey asks the server's questions one by one, sends the answers and shows the outro. Nothing in
 * the app opens it and no injector hands its screens a presenter: this host builds them on App's component's survey
 * repository and strings.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSurveyFragmentTest {
    /**
     * A nested Kotlin class is static, so Robolectric can construct it with no outer instance.
     */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        /**
         * One router serves both presenters, so the survey's step to the outro goes through this
         * activity's navigator.
         */
        val cicerone = Cicerone.create()
        /**
         * Runs when the activity is constructed, so App.instance must already exist. It takes the
         * component from App's injector factory entry for HelpDeskEddyActivity, and the cast
         * throws if that entry is of another type.
         */
        private val component = (ReflectionHelpers.getField<Map<String, Any>>(App.instance.androidInjector, "injectorFactories")
            [HelpDeskEddyActivity::class.java.name] as SplashAndTopUpInjectorProviders).component

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies when the screens' Material
            // views inflate.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The navigator adds screens to the activity's own fragment manager, which is where
            // the test looks for them.
            cicerone.getNavigatorHolder().setNavigator(AppNavigator(this, android.R.id.content))
        }

        /**
         * Both screens get a Provider, so each get builds a new presenter. The when has no else
         * branch, so any other type passes through uninjected.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            when (it) {
                is OnboardingSurveyFragment -> it.presenterProvider = Provider {
                    // The component's account provider is cast to SurveyRepository, and the cast
                    // throws if the provider is of another type.
                    OnboardingSurveyPresenter(cicerone.router, component.aboutAccountProvider.get() as SurveyRepository, component.createStrings())
                }
                is OnboardingOutroFragment -> it.presenterProvider = Provider { OnboardingOutroPresenter(cicerone.router, component.createStrings()) }
            }
        }
    }

    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theQuestionsAreAnsweredSentAndTheOutroShown() {
        // A signed-in user is needed for the server to accept the answers; the presenter test
        // shows the refusal when nobody is signed in.
        start.signIn("79990000064")
        start.chooseRegion()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()
        activity.cicerone.router.navigateTo(FragmentScreen { OnboardingSurveyFragment.newInstance() })
        // Navigation commits asynchronously, so the test waits for the fragment before it reads
        // it.
        start.idle(3000) { activity.supportFragmentManager.fragments.isNotEmpty() }
        val survey = activity.supportFragmentManager.fragments.single() as OnboardingSurveyFragment
        val screen = survey.binding
        // The questions come from the server, so the question view appears only once they have
        // loaded.
        start.idle(3000) { screen.questionRootView.childCount > 0 }

        // These lookups run again on each call, so after Next they read the question then shown.
        fun question() = (screen.questionRootView.getChildAt(0) as SurveyQuestionView).binding
        fun answers() = (0 until question().answers.childCount).map { question().answers.getChildAt(it) as TextView }
        // Every value is turned into a string so that CharSequences and a Boolean can be compared
        // in one list. Next starts disabled until an answer is chosen.
        assertEquals(listOf("1/2", "Tell us about yourself", "Who is the delivery for?", "[For me, For my business]", "false"),
            listOf(screen.subtitleView.text, screen.titleView.text, question().title.text, answers().map { it.text },
                screen.nextButton.isEnabled).map { "$it" })

        // Choosing the second answer enables Next, which still reads Next on the first of two
        // questions.
        start.tap(activity, answers()[1])
        assertEquals(listOf(true, "Next"), listOf(screen.nextButton.isEnabled, "${screen.nextButton.text}"))
        start.tap(activity, screen.nextButton)
        start.tap(activity, answers()[0])
        // On the last question the button reads Submit and the back arrow shows.
        assertEquals(listOf("2/2", "How often do you send?", "Submit", "${View.VISIBLE}"), listOf(screen.subtitleView.text,
            question().title.text, screen.nextButton.text, screen.previousButtonImageView.visibility).map { "$it" })

        start.tap(activity, screen.nextButton)
        // Submit sends the answers and navigates to the outro, which is added after the survey
        // fragment.
        start.idle(3000) { activity.supportFragmentManager.fragments.lastOrNull() is OnboardingOutroFragment }
        val outro = activity.supportFragmentManager.fragments.last().requireView()
        assertEquals(listOf("Thank you for your answers", "It helps us to serve you better", "Start"),
            listOf(outro.text(R.id.titleView), outro.text(R.id.descriptionView), outro.text(R.id.continueButton)))
        // single holds because only one phone number signed in.
        val user = ReflectionHelpers.getField<Map<String, Any>>(start.backend.accounts, "users").values.single()
        // Traced from the taps: the second answer of question 1 is answer 102, and the first
        // answer of question 2 is answer 201.
        assertEquals("""[{"question_id":1,"answer_id":102},{"question_id":2,"answer_id":201}]""",
            ReflectionHelpers.getField<JsonArray>(user, "surveyAnswers").toString())
    }
}
