package ru.mibetec.client.ui.onboarding

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.boxInWindow
import testing.swipeAcross
import testing.tap

/**
 * Job 63: the onboarding, opened as the region screen opens it, shows its three slides with their captions and, above its
 * buttons, a dot a slide, the shown slide's in the selected colour; a swipe turns the slide and its dot, and Skip ends it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // The page dots, as the list's decoration draws them (a 4 dp dot each 20 dp, centred, 38 dp above the list's bottom),
        // in the window as drawn: the selected one red, the others grey.
        val list = fragment.binding.delegatesList
        fun dots(shot: String): List<String> {
            start.idle(1000)
            AppStart.screenshot(activity, File("target/onboarding/$shot.png"))
            val root = activity.window.decorView
            val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val dp = list.resources.displayMetrics.density
            val box = list.boxInWindow()
            return (0 until 3).map { drawn.getPixel((box.centerX() - 22 * dp + it * 20 * dp).toInt(), (box.bottom - 38 * dp).toInt()) }
                .map { mapOf(0xFFC62828.toInt() to "red", 0xFFE0E0E0.toInt() to "grey")[it] ?: Integer.toHexString(it) }
        }
        assertEquals(listOf("red", "grey", "grey"), dots("first"))
        start.swipeAcross(activity, list, -list.width * 3 / 4)
        assertEquals(listOf("grey", "red", "grey"), dots("second"))

        start.tap(activity, fragment.binding.skipButton)
        start.idle(1000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
