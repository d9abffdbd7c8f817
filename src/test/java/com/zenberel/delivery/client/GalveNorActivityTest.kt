package com.zenberel.delivery.client

import android.content.Intent
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 73: a marketing push click opens its URL and reports the click to the push SDK. */
@RunWith(RobolectricTestRunner::class)
class GalveNorActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun marketingPushClickOpensItsUrlAndReportsTheClick() {
        val app = start.app
        val url = "https://example.org/promo?id=7"
        val push = Intent(app, GalveNorActivity::class.java).putExtra("push_url", url)

        val activity = Robolectric.buildActivity(GalveNorActivity::class.java, push).create().get()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        assertTrue(activity.isFinishing)
        // The click is reported to the SDK off the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        while (url !in Galvenor.clickedPushUrls && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(url in Galvenor.clickedPushUrls)
    }
}
