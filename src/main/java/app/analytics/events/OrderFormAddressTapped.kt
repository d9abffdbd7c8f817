/*
 * Analytics event for a tap on an order form address field, with the form context, the point index
 * and whether that point already has an address.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * The PostHog name is the same one OrderFormAddressMapTapped uses, so PostHog receives both taps
 * under that one name.
 */
class OrderFormAddressTapped(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int,
    @AnalyticsParam("has_address")
    val hasAddress: Boolean
) :
    AnalyticsEvent(
        "orderForm_address_tapped",
        mapOf(AnalyticsSystemType.POSTHOG to "client_AddressField_selected"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
