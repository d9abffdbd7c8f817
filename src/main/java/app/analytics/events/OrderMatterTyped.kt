package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Заполнено поле order_matter.
 */
class OrderMatterTyped(
    /**
     * Где создается заказ
     */
    @AnalyticsParam(value = "context")
    val context: FormContext
) : AnalyticsEvent(name = "orderForm_orderMatter_typed")
