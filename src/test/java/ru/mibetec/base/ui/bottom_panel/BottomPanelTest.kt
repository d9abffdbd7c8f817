package ru.mibetec.base.ui.bottom_panel

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class BottomPanelTest {

    /** A finger that catches the panel while it still slides to a stop moves it from where it was caught, frame after frame. */
    @Test
    fun aPanelCaughtMidSlideFollowsTheFinger() {
        // Frames come only as the clock moves on, so the slide is caught on its way.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = BottomPanel(activity, null).apply { minHeight = 200; middleHeight = 600 }
        activity.setContentView(panel, LayoutParams(LayoutParams.MATCH_PARENT, 1000))
        shadowOf(Looper.getMainLooper()).idle()
        panel.collapse(true)
        frames(6)
        val caught = panel.translationY
        assertTrue("$caught", caught > 0 && caught < 800)

        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, time, action, 100f, y, 0).also { panel.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 40f)
        frames(4)
        assertEquals(caught + 30, panel.translationY, 0.5f)
    }

    private fun frames(count: Int) = repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}
