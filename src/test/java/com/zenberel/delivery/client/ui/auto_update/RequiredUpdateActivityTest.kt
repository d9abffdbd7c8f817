package com.zenberel.delivery.client.ui.auto_update

import android.content.Intent
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 6: a server that requires a newer version than this build (2370) replaces the main screen with the forced update, which sends the user to the store. */
@RunWith(RobolectricTestRunner::class)
class RequiredUpdateActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aRequiredVersionOpensTheForcedUpdateWhichOpensTheStore() {
        start.backend.accounts.requiredAppVersion = "2371.0"
        start.chooseRegion()
        val main = start.launchMain()
        val update = shadowOf(start.app).nextStartedActivity
        assertEquals(listOf(RequiredUpdateActivity::class.java.name, true), listOf(update.component!!.className, main.isFinishing))

        val screen = Robolectric.buildActivity(RequiredUpdateActivity::class.java, update).setup().get()
        start.idle(1000)
        val tree = AppStart.tree(screen.window.decorView)
        screen.findViewById<android.view.View>(R.id.update_button)!!.performClick()
        val store = shadowOf(start.app).nextStartedActivity
        assertTrue(tree, store.action == Intent.ACTION_VIEW && store.data.toString().endsWith("details?id=" + start.app.packageName))
    }
}
