package ru.mibetec.model.analytics.systems.mibetec

import app.analytics.Analytics
import app.analytics.events.CreateOrder
import app.core.time.Clock2
import app.startup.CountrySelection
import com.google.gson.JsonParser
import com.talledor.base.jsonstorage.JsonSection
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import testing.Events
import testing.LocalApi
import testing.Recorder

/** Job 74: an event tracked through the analytics hub reaches the in-house analytics server with its parameters, country, order and session. */
@RunWith(RobolectricTestRunner::class)
class MibetecAnalyticsProviderTest {
    private val sent = mutableListOf<Pair<String, String>>()
    private val server = LocalApi {
        sent += it.requestURI.path to it.requestBody.readBytes().decodeToString()
        """{"is_successful":true}"""
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCreatedOrderIsSentWithItsCountryAndSession() {
        val events = Events()
        (Analytics.localeProvider as CountrySelection).selectedCountry = Country.RU
        val clock = object : Clock2 by Recorder().of() {
            override fun now() = DateTime(2030, 5, 1, 12, 0)
        }
        Analytics.systems += MibetecAnalyticsProvider(server.service(MibetecAnalyticsApi::class.java), Recorder().of(), clock,
            Recorder().of(), JsonSection(emptyMap()))

        Analytics.trackEvent(CreateOrder("express", listOf("Main st 1"), listOf(10L), "42"))
        val until = System.currentTimeMillis() + 5_000
        while (sent.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)

        assertEquals(listOf("create-order"), events.names)
        val (path, body) = sent.single()
        assertEquals(true, path.endsWith("/analytics"))
        val request = JsonParser.parseString(body).asJsonObject
        assertEquals("create-order", request["event_name"].asString)
        assertEquals(42L, request["order_id"].asLong)
        assertEquals(36, request["session_uuid"].asString.length)
        assertEquals(mapOf("form-type" to "express", "point-1" to "Main st 1", "point-id-1" to 10, "country" to "ru"),
            JsonParser.parseString(request["event_data_json"].asString).asJsonObject.entrySet()
                .associate { (key, value) -> key to value.asJsonPrimitive.let { if (it.isNumber) it.asInt else it.asString } })
    }
}
