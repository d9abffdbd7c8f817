package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * Sent only to Firebase when the chosen cancel reason is confirmed; form type and order source may
 * be null, reason code may not.
 */
class CancelReasonAccepted(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("reason_code") val reasonCode: String
) :
    AnalyticsEvent(
        "orderDetails_cancelPopup_reason_accepted",
        systems = listOf(AnalyticsSystemType.FIREBASE)
    )
