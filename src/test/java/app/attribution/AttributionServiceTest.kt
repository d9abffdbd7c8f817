/*
 * Starts the app, listens on the attribution service's subject and hands fake conversion data to
 * the single AppsFlyer tracker. It waits until an attribution arrives, then checks both the
 * delivered value and the stored one.
 */
package app.attribution

import analytics.AppsFlyerAnalytics
import app.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.attribution.local.Attribution
import testing.AppStart

/** Job 74: an install's attribution, as AppsFlyer's conversion data hands it to the app, is stored and reaches those that track it. */
@RunWith(RobolectricTestRunner::class)
class AttributionServiceTest {
    /**
     * Each test runs on its own app start, which is stopped after the test.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun conversionDataIsStoredAndPassedOnAsTheCurrentAttribution() {
        // The cast expects the app's tracking service to be the attribution service and throws
        // otherwise.
        val service = start.app.trackingService as AttributionService
        val seen = mutableListOf<Attribution?>()
        service.attributionSubject.subscribe { seen += it }
        val appsFlyer = Analytics.systems.filterIsInstance<AppsFlyerAnalytics>().single()

        // The map's get function serves as the lookup for conversion keys.
        AppsFlyerAnalytics.onAttributionReceived(appsFlyer, mapOf("media_source" to "ads_net", "campaign" to "spring")::get)
        // The test idles until the subscriber has a value, giving up after 3000.
        start.idle(3000) { seen.isNotEmpty() }
        assertEquals(listOf("ads_net" to "spring"), seen.map { it?.mediaSource to it?.campaign })
        // Exactly one value was delivered, and the stored attribution equals it.
        assertEquals(seen.single(), service.attribution)
    }
}
