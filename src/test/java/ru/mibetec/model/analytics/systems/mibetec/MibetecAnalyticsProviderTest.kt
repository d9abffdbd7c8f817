package ru.mibetec.model.analytics.systems.mibetec

import com.google.gson.JsonParser
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.placeOrderFromForm

/**
 * Job 74: the event the order confirmation sends for a placed order goes through App's analytics systems, as
 * App.onCreate lists them, and reaches the in-house analytics server with its parameters, country, order and session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MibetecAnalyticsProviderTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aPlacedOrderIsSentWithItsCountryAndSession() {
        start.signIn("79990000074")
        start.chooseRegion()
        val order = start.placeOrderFromForm(start.launchMain(), DetailOrderActivity::class.java).getLongExtra("orderId", 0)
        val sent = start.backend.accounts.analytics
        start.idle(5000) { sent.any { it["event_name"].asString == "create-order" } }
        val request = sent.single { it["event_name"].asString == "create-order" }
        assertEquals(order, request["order_id"].asLong)
        assertEquals(36, request["session_uuid"].asString.length)
        val data = JsonParser.parseString(request["event_data_json"].asString).asJsonObject
        assertEquals(listOf("Lenina 1", "Pushkina 2", "ru"), listOf("point-1", "point-2", "country").map { data[it].asString })
    }
}
