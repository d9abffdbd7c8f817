package ru.mibetec.client.ui.onboarding

import android.content.Intent
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 63: the onboarding, opened as the region screen opens it, shows its three slides with their captions, and Skip ends it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theCarouselShowsItsSlidesAndSkipEndsIt() {
        start.chooseRegion()
        val main = start.launchMain()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, Intent(main, OnBoardingActivity::class.java)).setup().visible().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OnBoardingFragment>().single()
        start.idle(3000) { fragment.binding.delegatesList.adapter != null }
        assertEquals(3, fragment.binding.delegatesList.adapter!!.itemCount)
        assertEquals(listOf("Skip", "Start"), listOf(fragment.binding.skipButton.text.toString(), fragment.binding.acceptButton.text.toString()))

        fragment.binding.skipButton.performClick()
        start.idle(1000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
