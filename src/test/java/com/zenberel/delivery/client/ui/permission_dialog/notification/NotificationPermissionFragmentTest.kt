/*
 * Drives the whole app under Robolectric through `AppStart`, with notifications switched off on
 * the shadow `NotificationManager` before any screen starts. The first test waits for the main
 * screen to add the prompt under the tag "notificationPermission", taps its negative button and
 * checks that the prompt is gone and recorded as shown for `MAIN_ACTIVITY`. The second signs in,
 * places an order and opens its details, then polls for the prompt nested under one of that
 * screen's fragments.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.app.NotificationManager
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import orderdetails.OrderDetailsIntentFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.StandInOrders
import testing.tap

/** Job 38: with notifications off, the main screen's start-up gate offers the prompt, which stays until declined, and an order's details offer it too. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own app start, which
     * `stop` ends afterwards.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMainScreenOffersThePromptOnceUntilItIsDeclined() {
        // This is set before the region is chosen and the main screen launched, so the start-up
        // check sees notifications as off.
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        start.chooseRegion()
        val main = start.launchMain()
        start.idle(1500)
        // The `!!` fails the test at once if no prompt was added under the tag.
        val prompt = main.supportFragmentManager.findFragmentByTag("notificationPermission")!!
        // The view tree serves only as the failure message below.
        val tree = AppStart.tree(prompt.requireView())
        // The tagged fragment hosts `NotificationPermissionFragment` as a child, matched here by
        // class name.
        assertTrue(tree, NotificationPermissionFragment::class.java.simpleName in prompt.childFragmentManager.fragments.toString())
        start.tap(main, prompt.requireView().findViewById<TextView>(R.id.negativeButton)!!)
        // Waits, at most 2000, until the tagged fragment has been removed.
        start.idle(2000) { main.supportFragmentManager.findFragmentByTag("notificationPermission") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("notificationPermission"))
        // Declining records the main screen's prompt as shown, so it is not offered again.
        assertEquals(true, main.notificationPermissionChecker.wasDialogShown(CallerType.MAIN_ACTIVITY))
    }

    @Test
    fun anOrdersDetailsOfferThePromptToo() {
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The same number signs in and places the order, so the order belongs to the signed-in
        // person.
        start.signIn("79990000038")
        start.chooseRegion()
        val order = StandInOrders(start, "79990000038").place("Lenina 1", "Mira 2")
        val details = Robolectric.buildActivity(DetailOrderActivity::class.java, OrderDetailsIntentFactory.createIntent(start.app, order, false))
            .setup().visible().get()
        // On this screen the prompt sits in a child fragment manager, so each top-level fragment's
        // children are searched.
        fun prompt() = details.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("notificationPermission") }
        start.idle(5000) { prompt() != null }
        assertTrue(NotificationPermissionFragment::class.java.simpleName in prompt()!!.childFragmentManager.fragments.toString())
    }
}
