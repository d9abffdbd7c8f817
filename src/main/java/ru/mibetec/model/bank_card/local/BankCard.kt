/*
 * Describes a saved bank card and builds its display label from the card type and the masked
 * number.
 */
package ru.mibetec.model.bank_card.local

import org.joda.time.DateTime

data class BankCard(
    val id: Int,
    val bankCardNumberMask: String,
    val type: BankCardType?,
    val isLastUsed: Boolean,
    val expirationDate: DateTime?,
    val provider: Provider,
) {

    enum class Provider(val label: String) {
        RFI_BANK("rfi_bank"),

        SBERBANK("sberbank"),

        OPENPAY("openpay"),

        QIWI_PAY("qiwi_pay"),

        CIELO("cielo"),

        RAZORPAY("razorpay"),

        PAYTR("paytr"),

        CONEKTA("conekta"),

        UNKNOWN("unknown")
    }

    /**
     * A Visa card with mask "**** 1234" gives "VISA **** 1234". With no type, the label starts
     * with a space.
     */
    val typeAndMask = "${type?.typeName?.uppercase()?.ifBlank { "" } ?: ""} $bankCardNumberMask"
}
