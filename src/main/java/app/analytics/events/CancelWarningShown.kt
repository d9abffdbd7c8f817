/*
 * Reports that the cancel warning was shown on an active order, sent only to Firebase; the penalty
 * text is required, while the other three parameters may be null.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

class CancelWarningShown(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("penalty") val penalty: String,
    @AnalyticsParam("warning_code") val warningCode: String?
) :
    AnalyticsEvent(
        "orderDetails_active_cancelWarning_shown",
        systems = listOf(AnalyticsSystemType.FIREBASE)
    )
