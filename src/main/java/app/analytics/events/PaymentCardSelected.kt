package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Выбрана карта из списка привязанных на форме добавления заказа
 */
class PaymentCardSelected(
    /**
     * Где создается заказ
     */
    @AnalyticsParam(value = "context")
    val context: FormContext,
    /**
     * Индекс выбранной карты из списка
     */
    @AnalyticsParam(value = "card_index")
    val cardIndex: Int
) : AnalyticsEvent(name = "orderForm_paymentCard_selected")
