/*
 * Holds FlowType, which names three bank card binding flows as plain constants.
 */
package ru.mibetec.model.analytics.events

class BankCardBindingEvents {

enum class FlowType {
    ANONYMOUS_ORDER, FORM_CARD_BINDING, PROFILE
}
}
