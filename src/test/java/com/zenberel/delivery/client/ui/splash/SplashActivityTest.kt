/*
 * Checks two ways into the app, both ending on the main screen. One resolves the package's launch
 * intent after the holiday alias is turned on and the default alias off. The other starts
 * SplashActivity from its own intent and polls until it starts the next screen. A region is chosen
 * first, since a start with no region opens the region list instead.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.splash.custom.WomenDaySplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 2: the launcher's alias of the day (8 March here) and the splash with the custom layout each lead on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theHolidayAliasAndTheCustomLayoutLeadToTheMainScreen() {
        start.chooseRegion()
        val pm = start.app.packageManager
        // With the holiday alias on and the default alias off, the launch-intent lookup below
        // resolves to the holiday alias.
        pm.setComponentEnabledSetting(ComponentName(start.app, "com.zenberel.delivery.client.ui.splash.SplashActivity8March"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0)
        pm.setComponentEnabledSetting(ComponentName(start.app, "com.zenberel.delivery.client.ui.splash.SplashActivityDefault"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        val launcher = pm.resolveActivity(pm.getLaunchIntentForPackage(start.app.packageName)!!, 0)!!.activityInfo
        // For an alias, targetActivity names the activity it opens.
        assertEquals(WomenDaySplashActivity::class.java.name, launcher.targetActivity)
        assertTrue(start.launchMain().bottomNavigation != null)

        // Uses the intent from createIntent with true, given ACTION_MAIN as a launcher start would
        // be.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.createIntent(start.app, true).setAction(Intent.ACTION_MAIN))
            .setup().get()
        // The app name must appear somewhere in the view tree the custom layout draws.
        assertTrue(AppStart.tree(splash.window.decorView).contains(start.app.getString(R.string.app_name)))
        var next: Intent? = null
        // Polls for up to 15 s. Each pass reads nextStartedActivity again, because reading it
        // consumes the intent.
        start.idle(15000) { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
