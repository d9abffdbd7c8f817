package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/**
 * Экран с подтверждением создания заказа был открыт
 */
class OrderConfirmationShown(
    /**
     * Где создается заказ
     */
    @AnalyticsParam(value = "context")
    val context: FormContext,
    /**
     * Статус заказа
     */
    @AnalyticsParam(value = "order_status")
    val orderStatus: OrderStatus,
    /**
     * Тип формы добавления заказа
     */
    @AnalyticsParam(value = "form_type")
    val formType: FormType,
    /**
     * Идентификатор региона
     */
    @AnalyticsParam(value = "region_id")
    val regionId: Long,
    /**
     * Включен ли режим повышенной цены
     */
    @AnalyticsParam(value = "is_price_surge_enabled")
    val priceSurgeEnabled: Boolean,
    /**
     * Коэффициент повышения цены
     */
    @AnalyticsParam(value = "client_surge_correction_part")
    val surgeCorrectionPart: Float?,
    /**
     * Стоимость доставки
     */
    @AnalyticsParam(value = "delivery_fee")
    val deliveryFee: Float?,
    /**
     * Тип транспорта
     */
    @AnalyticsParam(value = "transport_type")
    val transportType: String?,
    /**
     * Тип оплаты
     */
    @AnalyticsParam(value = "payment_type")
    val paymentType: PaymentType?,
) : AnalyticsEvent(
    name = "client_orderConfirmation_shown",
    systems = listOf(AnalyticsSystemType.POSTHOG)
)
