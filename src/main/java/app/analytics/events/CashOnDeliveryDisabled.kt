package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Triggered when cash on delivery service has been disabled.
 *
 * @param context The context from which the service is being managed.
 * @param pointIndex The index of the route point.
 * @param isCodCashVoucherRequired If true, an image of the cash voucher must be uploaded when the order is created.
 */
class CashOnDeliveryDisabled(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("is_cod_cash_voucher_required") val isCodCashVoucherRequired: Boolean
) :
    AnalyticsEvent("orderForm_cashOnDelivery_disabled")
