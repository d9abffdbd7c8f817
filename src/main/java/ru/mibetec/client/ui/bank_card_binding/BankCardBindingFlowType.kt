/*
 * Lists the three entry points of the card binding flow and maps each one to the analytics flow
 * type with the same name.
 */
package ru.mibetec.client.ui.bank_card_binding

import ru.mibetec.model.analytics.events.BankCardBindingEvents

enum class BankCardBindingFlowType {
    ANONYMOUS_ORDER,
    FORM_CARD_BINDING,
    PROFILE;

    fun toAnalyticsFlowType(): BankCardBindingEvents.FlowType = when (this) {
        ANONYMOUS_ORDER -> BankCardBindingEvents.FlowType.ANONYMOUS_ORDER
        FORM_CARD_BINDING -> BankCardBindingEvents.FlowType.FORM_CARD_BINDING
        PROFILE -> BankCardBindingEvents.FlowType.PROFILE
    }
}
