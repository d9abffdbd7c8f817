package formevents

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

/** The addresses of an order form when its order is submitted. */
class SubmitOrderAddressesEvent(
    @AnalyticsParam("form_type") val formType: String,
    @AnalyticsParam("addresses") val addresses: List<String?>,
    @AnalyticsParam("address_ids") val addressIds: List<Long?>
) : AnalyticsEvent("orderForm_createOrder_addresses")
