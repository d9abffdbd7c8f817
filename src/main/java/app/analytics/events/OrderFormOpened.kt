package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus

/**
 * Открыта форма добавления заказа
 */
class OrderFormOpened(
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
) : AnalyticsEvent(
    "orderForm_opened",
    // Отдельное имя события для PostHog
    mapOf(AnalyticsSystemType.POSTHOG to "client_orderForm_opened"),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.GALVENOR,
        AnalyticsSystemType.POSTHOG,
    )
)
