package app.analytics.events

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.events.OrderFormEvents

/**
 * Companion of [OrderFormEvents.FormType]: maps an order's form type to the analytics one.
 */
open class FormTypeCompanion {

    fun fromOrderFormType(formType: OrderFormType): OrderFormEvents.FormType = when (formType) {
        OrderFormType.ASAP -> OrderFormEvents.FormType.ASAP
        OrderFormType.STANDARD -> OrderFormEvents.FormType.SCHEDULED
        OrderFormType.SAME_DAY -> OrderFormEvents.FormType.SAMEDAY
    }

    fun from(formType: OrderFormType): OrderFormEvents.FormType = fromOrderFormType(formType)
}
