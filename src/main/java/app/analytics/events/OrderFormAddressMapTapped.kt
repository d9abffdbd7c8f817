/*
 * Analytics event for a map tap on an order form address point, with the form context, the point
 * index and whether that point already has an address.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * The PostHog name is the same as OrderFormAddressTapped's, so on PostHog the two events share one
 * name.
 */
class OrderFormAddressMapTapped(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int,
    @AnalyticsParam("has_address")
    val hasAddress: Boolean
) :
    AnalyticsEvent(
        "orderForm_address_map_tapped",
        mapOf(AnalyticsSystemType.POSTHOG to "client_AddressField_selected"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
