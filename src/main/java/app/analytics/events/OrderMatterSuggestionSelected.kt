package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Выбрана подсказка для заполнения поля order_matter.
 */
class OrderMatterSuggestionSelected(
    /**
     * Где создается заказ
     */
    @AnalyticsParam(value = "context")
    val context: FormContext,
    /**
     * Индекс выбранной подсказки
     */
    @AnalyticsParam(value = "suggestion_index")
    val suggestionIndex: Int
) : AnalyticsEvent(name = "orderForm_orderMatterSuggestion_selected")
