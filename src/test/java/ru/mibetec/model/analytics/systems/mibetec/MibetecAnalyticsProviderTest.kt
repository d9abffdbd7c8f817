package ru.mibetec.model.analytics.systems.mibetec

import app.analytics.Analytics
import app.analytics.events.CreateOrder
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * Job 74: an event tracked through App's analytics systems, as App.onCreate lists them, reaches the in-house analytics server
 * with its parameters, country, order and session.
 */
@RunWith(RobolectricTestRunner::class)
class MibetecAnalyticsProviderTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aCreatedOrderIsSentWithItsCountryAndSession() {
        start.chooseRegion()
        Analytics.trackEvent(CreateOrder("express", listOf("Main st 1"), listOf(10L), "42"))
        val sent = start.backend.accounts.analytics
        start.idle(5000) { sent.any { it["event_name"].asString == "create-order" } }
        val request = sent.single { it["event_name"].asString == "create-order" }
        assertEquals(42L, request["order_id"].asLong)
        assertEquals(36, request["session_uuid"].asString.length)
        assertEquals(mapOf("form-type" to "express", "point-1" to "Main st 1", "point-id-1" to 10, "country" to "ru"),
            JsonParser.parseString(request["event_data_json"].asString).asJsonObject.entrySet()
                .associate { (key, value) -> key to value.asJsonPrimitive.let { if (it.isNumber) it.asInt else it.asString } })
    }
}
