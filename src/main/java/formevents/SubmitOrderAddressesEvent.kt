package formevents

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsListParam
import app.analytics2.AnalyticsParam

/** The addresses of an order form when its order is submitted. */
class SubmitOrderAddressesEvent(
    @AnalyticsParam("form_type") val formType: String,
    @AnalyticsListParam("address_", 1) val addresses: List<String?>,
    @AnalyticsListParam("address_id_", 1) val addressIds: List<Long?>
) : AnalyticsEvent("orderForm_createOrder_addresses")
