/*
 * Groups the order form's analytics enums under one holder class. FormType's companion extends
 * FormTypeCompanion, so members called on FormType's companion come from that class.
 */
package ru.mibetec.model.analytics.events

import app.analytics.events.FormTypeCompanion

class OrderFormEvents {

enum class AddressSelectionType {
    RECENT, BOOK, GEO, MAP, MANUAL
}

enum class FormContext {
    CREATE,
    EDIT,
    CLONE
}

enum class FormType {
    ASAP,
    SCHEDULED,
    SAMEDAY;

    companion object : FormTypeCompanion()
}

/**
 * The declaration order sets each ordinal, so inserting a constant shifts every ordinal after it.
 */
enum class OrderStatus {
    REACTIVATED,
    CANCELED,
    NEW, AVAILABLE,
    ACTIVE, COURIER_IS_ON_HIS_WAY, COMPLETED,
    DELAYED,
    PLANNED,
    NOT_CREATED,
    DRAFT,
    DELETED;
}

enum class PaymentType {
    CASH,
    BANK_CARD,
    BALANCE,
    PAYMENT_SYSTEM,
}

enum class PromocodeInputType {
    TYPED, PASTED, PREFILLED
}

enum class SyveViaOpenAction { TAP, LONG_TAP }
}
