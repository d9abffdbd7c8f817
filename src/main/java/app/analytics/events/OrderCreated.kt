package app.analytics.events

import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/**
 * Создан заказ
 */
class OrderCreated(
    /**
     * Где создается заказ
     */
    @AnalyticsParam(value = "context")
    val context: FormContext,
    /**
     * Идентификатор заказа
     */
    @AnalyticsParam(value = "order_id")
    val orderId: String,
    /**
     * Тип платежа за заказ
     */
    @AnalyticsParam(value = "payment_type")
    val paymentType: PaymentType,
    /**
     * Страховка
     */
    @AnalyticsParam(value = "has_insurance")
    val hasInsurance: Boolean,
    /**
     * Услуги погрузки
     */
    @AnalyticsParam(value = "loading_services")
    val loadingServices: Boolean,
    /**
     * Оповещения отправителю
     */
    @AnalyticsParam(value = "notifications_client")
    val notificationsClient: Boolean,
    /**
     * Оповещения получателю
     */
    @AnalyticsParam(value = "notifications_recipient")
    val notificationsRecipient: Boolean,
    /**
     * Тариф заказа
     */
    @AnalyticsParam(value = "tariff")
    val tariff: FormType,
    /**
     * Есть выкуп
     */
    @AnalyticsParam(value = "has_buyout")
    val hasBuyout: Boolean,
    /**
     * Есть забор
     */
    @AnalyticsParam(value = "has_taking")
    val hasTaking: Boolean,
    /**
     * Количество точек пути
     */
    @AnalyticsParam(value = "addresses_count")
    val addressesCount: Int,
    /**
     * Включена оптимизация маршрута
     */
    @AnalyticsParam(value = "has_route_optimization")
    val hasRouteOptimization: Boolean,
    /**
     * Доставить в доступное место
     */
    @AnalyticsParam(value = "door_to_door")
    val doorToDoor: Boolean?,
    /**
     * Тип транспорта
     */
    @AnalyticsParam(value = "transport_type")
    val transportType: String?,
    /**
     * Подтип транспорта
     */
    @AnalyticsParam(value = "transport_subtype")
    val transportSubtype: String?,
    monetaryValue: MonetaryValue,
) : MonetaryEvent(
    "order_created",
    // Отдельное имя события для PostHog
    mapOf(AnalyticsSystemType.POSTHOG to "client_order_created"),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.APPS_FLYER,
        AnalyticsSystemType.POSTHOG,
    ),
    monetaryValue = monetaryValue
)
