/*
 * Analytics event for a price calculation on the order form, with region, vehicle type, total
 * weight, form type, the shown payment as text, promo code entry and an AppsFlyer id.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * appsflyerId is nullable but has no default, so every caller must pass it, even when the value is
 * null.
 */
class OrderFormCalculated(
    @AnalyticsParam("region_id")
    val regionId: Long,
    @AnalyticsParam("vehicle_type_id")
    val vehicleTypeId: Long,
    @AnalyticsParam("total_weight")
    val totalWeight: Double,
    @AnalyticsParam("form_type")
    val formType: OrderFormType,
    @AnalyticsParam("shown_client_payment")
    val clientPayment: String,
    @AnalyticsParam("is_promocode_entered")
    val isPromocodeEntered: Boolean,
    @AnalyticsParam("appsflyer_id")
    val appsflyerId: String?,
) :
    AnalyticsEvent(
        "orderForm_calculated",
        mapOf(AnalyticsSystemType.POSTHOG to "client_calculationForm_priceCalculated"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
