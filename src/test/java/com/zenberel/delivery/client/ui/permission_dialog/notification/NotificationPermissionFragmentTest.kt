package com.zenberel.delivery.client.ui.permission_dialog.notification

import android.app.NotificationManager
import android.widget.TextView
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 38: with notifications off, the main screen's start-up gate offers the prompt, which stays until declined. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMainScreenOffersThePromptOnceUntilItIsDeclined() {
        shadowOf(start.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        start.chooseRegion()
        val main = start.launchMain()
        start.idle(1500)
        val prompt = main.supportFragmentManager.findFragmentByTag("notificationPermission")!!
        val tree = AppStart.tree(prompt.requireView())
        assertTrue(tree, NotificationPermissionFragment::class.java.simpleName in prompt.childFragmentManager.fragments.toString())
        prompt.requireView().findViewById<TextView>(R.id.negativeButton)!!.performClick()
        start.idle(2000) { main.supportFragmentManager.findFragmentByTag("notificationPermission") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("notificationPermission"))
        assertEquals(true, main.notificationPermissionChecker.wasDialogShown(CallerType.MAIN_ACTIVITY))
    }
}
