package ru.mibetec.client.ui.onboarding

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.buildinfo.BuildConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Events
import testing.Recorder

/** Job 63: the onboarding carousel shows its three slides with their captions, and skip ends it with its result. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFragmentTest {
    /** Hands the carousel its presenter as the app's component does (SplashPresenterFactory 3). */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            (it as OnBoardingFragment).presenterProvider = Provider {
                OnboardingPresenter(Events.strings(), BuildConfig.INSTANCE, Recorder().of(), Recorder().of(), Recorder().of())
            }
        }
    }

    @Test
    fun theCarouselShowsItsSlidesAndSkipEndsIt() {
        runCatching { BuildConfig.setGlobalBuild(false) }
        val events = Events()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = mutableListOf<Any?>()
        activity.supportFragmentManager.setFragmentResultListener("OnBoardingFragmentResult", activity) { _, bundle ->
            results += bundle.get("OnBoardingFragmentResult")
        }
        val fragment = OnBoardingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val slides = fragment.binding.delegatesList
        repeat(20) { if (slides.adapter == null) { view.measure(1080, 1920); view.layout(0, 0, 1080, 1920); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(3, slides.adapter!!.itemCount)
        assertEquals("Skip", fragment.binding.skipButton.text.toString())
        assertEquals("Start", fragment.binding.acceptButton.text.toString())

        fragment.binding.skipButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(OnBoardingFragmentResult.SKIP), results)
        assertEquals(listOf("onboarding_startScreen_shown", "onboard_screen1_displayed", "onboard_skip1_button_tap"), events.names)
    }
}
