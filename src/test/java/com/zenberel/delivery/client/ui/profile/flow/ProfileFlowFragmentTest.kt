package com.zenberel.delivery.client.ui.profile.flow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.tap
import testing.withText

/** Job 52: with nobody signed in the main screen's profile tab shows the guest menu: the region, named, and the about row; its Log in button opens the login. */
@RunWith(RobolectricTestRunner::class)
class ProfileFlowFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aGuestSeesTheRegionAndAboutRows() {
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.findViewById(R.id.menu_profile)!!)
        val list = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.filterIsInstance<UnauthorizedProfileFragment>()
            ?.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        start.idle(3000) { (list()?.childCount ?: 0) > 0 }
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf(listOf("Location", "Moscow"), listOf("About")), (0 until list()!!.childCount).map { texts(list()!!.getChildAt(it)) })
        // Below the list, above the bar, the buttons that log in and register (job 11's test taps that one).
        start.tap(main, withText(main.window.decorView, "Log in")!!)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** A second quick tap on the region row, while the first one's screen opens, finds the menu closed to taps: one region screen opens. */
    @Test
    fun aSecondTapOnTheRegionRowOpensNoSecondScreen() {
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.findViewById(R.id.menu_profile)!!)
        start.idle(3000) { withText(main.window.decorView, "Moscow") != null }
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        val row = withText(main.window.decorView, "Moscow")!!
        start.tap(main, row)
        runCatching { start.tap(main, row) }
        assertEquals(listOf(SelectRegionActivity::class.java.name), generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList())
    }
}
