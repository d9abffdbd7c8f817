package com.zenberel.delivery.client.ui.select_region

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.tap

/** Job 55: a first start has no region, so the main screen opens the region list; choosing one refreshes the region's data, closes the list and, with the remote flag on, opens the onboarding. */
@RunWith(RobolectricTestRunner::class)
class SelectRegionActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stopClearingFlags()

    @Test
    fun choosingARegionOpensTheOnboarding() {
        // The onboarding's remote flag, active as Firebase Remote Config would deliver it (its stand-in fetches nothing).
        remoteFlags["is_onboarding_screen_enabled"] = "true"
        val main = start.launchMain()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SelectRegionActivity::class.java.name, intent.component?.className)
        val activity: Activity = Robolectric.buildActivity(SelectRegionActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(com.zenberel.delivery.client.R.id.recycler_view)!!
        // The rows the list lays out on its own (no forced layout pass), as a person sees them.
        start.idle(5000) { list.childCount >= 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Moscow", "Saint Petersburg"), rows.map { AppStart.tree(it).substringAfter('"').substringBefore('"') })
        start.tap(activity, rows.first())
        start.idle(8000) { activity.isFinishing }
        assertEquals(1L, start.app.countryStore.selectedRegion().regionId)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}

/** Firebase Remote Config's active flags, which a test sets as it would deliver them (its stand-in fetches nothing). */
val remoteFlags get() = FirebaseRemoteConfig.getInstance().valueHandler.activatedCache.cachedConfigs()

/** Stops the start and clears the flags its test set. */
fun AppStart.stopClearingFlags() {
    remoteFlags.clear()
    stop()
}
