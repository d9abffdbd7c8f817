/*
 * Builds analytics events directly and reads what they hand to trackers, both as a parameter map
 * and as an Android bundle. The Robolectric runner provides the Android classes the bundle needs.
 */
package app.analytics2

import app.analytics.events.AppLaunchedEvent
import app.analytics.events.MonetaryValue
import app.analytics.events.OrderCreated
import app.analytics.events.OnClickCreateOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/** What the trackers send for an event: its annotated fields, list items by index, and the country. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {

    @Test
    fun parametersComeFromAnnotatedFieldsAndListsAndCarryTheCountry() {
        // Each list is spread over numbered keys starting from 1, one key per item.
        val event = OnClickCreateOrder("express", listOf("Main st 1", "Side st 2"), listOf(10L, 20L))
        // The country is set after construction and still appears among the parameters.
        event.country = "ph"
        assertEquals(
            mapOf(
                "form-type" to "express", "point-1" to "Main st 1", "point-2" to "Side st 2",
                "point-id-1" to 10L, "point-id-2" to 20L, "country" to "ph",
            ),
            event.getParameters(),
        )

        // The bundle keeps the boolean as a boolean and also carries the country.
        val bundle = AppLaunchedEvent(true).apply { country = "ru" }.getBundle()
        assertEquals(true, bundle.getBoolean("is_first_launch"))
        assertEquals("ru", bundle.getString("country"))
    }

    @Test
    fun enumsGoAsLowercaseNamesAndAbsentValuesAreLeftOut() {
        // Two arguments are null, which shows how absent values are handled.
        val event = OrderCreated(
            FormContext.CREATE, "42", PaymentType.BANK_CARD, true, false, true, false, FormType.SAMEDAY, false, false, 3,
            false, null, "car", null, MonetaryValue("RUB", 420.toBigDecimal())
        )
        val parameters = event.getParameters()
        // Enum values are sent as their names in lower case.
        assertEquals(listOf("create", "bank_card", "sameday"), listOf(parameters["context"], parameters["payment_type"], parameters["tariff"]))
        // door_to_door and transport_subtype are left out of the map, while transport_type keeps
        // its value.
        assertEquals(listOf(false, "car", false), listOf("door_to_door" in parameters, parameters["transport_type"], "transport_subtype" in parameters))
        // The bundle uses the same lower-case enum names.
        assertEquals("bank_card", event.getBundle().getString("payment_type"))
    }
}
