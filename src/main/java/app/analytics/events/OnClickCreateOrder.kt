package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsListParam
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * Triggered when user clicks Create Order
 *
 * @param formType Type of order form
 * @param addresses A list of addresses user entered at the recent step
 */
class OnClickCreateOrder(
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsListParam(startIndex = 1, value = "point-") val addresses: List<String>,
    @AnalyticsListParam(startIndex = 1, value = "point-id-") val addressIds: List<Long>
) : AnalyticsEvent("on-click-create-order", systems = listOf(AnalyticsSystemType.MIBETEC))
