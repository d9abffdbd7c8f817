package app.analytics2

import app.analytics.events.AppLaunchedEvent
import app.analytics.events.OnClickCreateOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the trackers send for an event: its annotated fields, list items by index, and the country. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {

    @Test
    fun parametersComeFromAnnotatedFieldsAndListsAndCarryTheCountry() {
        val event = OnClickCreateOrder("express", listOf("Main st 1", "Side st 2"), listOf(10L, 20L))
        event.country = "ph"
        assertEquals(
            mapOf(
                "form-type" to "express", "point-1" to "Main st 1", "point-2" to "Side st 2",
                "point-id-1" to 10L, "point-id-2" to 20L, "country" to "ph",
            ),
            event.getParameters(),
        )

        val bundle = AppLaunchedEvent(true).apply { country = "ru" }.getBundle()
        assertEquals(true, bundle.getBoolean("is_first_launch"))
        assertEquals("ru", bundle.getString("country"))
    }
}
