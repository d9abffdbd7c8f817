/*
 * Turns a payment type, an optional card and the current choice into one row for
 * PaymentMethodsAdapter. That adapter's tap handler sends the row's paymentType and bankCardId
 * back as the new choice.
 */
package paymentmethod.list

import app.localization.Strings
import app.timezone.TimeZoneProvider
import com.zenberel.delivery.client.R
import paymentmethods.PaymentMethodItem
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard

/** Builds one payment-method row, marked selected when it matches the current choice. */
object PaymentMethodItemFactory {

    fun createItem(
        paymentType: PaymentType,
        bankCard: BankCard?,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        strings: Strings,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatter,
        orderPaymentProvider: OrderPaymentProvider?,
        formattedBonusesBalance: String?
    ): PaymentMethodItem {
        val title = when (paymentType) {
            PaymentType.CASH -> strings.getString(R.string.order_detail_payment_type_cash)
            PaymentType.LEGAL_ENTITY -> strings.getString(R.string.order_detail_payment_type_legal)
            PaymentType.BANK_CARD, PaymentType.QIWI ->
                bankCard?.typeAndMask?.trim() ?: strings.getString(R.string.order_detail_payment_type_card)
            PaymentType.PAYMENT_SYSTEM ->
                orderPaymentProvider?.title ?: strings.getString(R.string.order_detail_payment_type_payment_system)
        }
        val subtitle = when {
            // Any card row takes this branch first, even for LEGAL_ENTITY. A card with no
            // expiration date gives a null subtitle, and a card that has one shows it formatted in
            // the user's selected time zone.
            bankCard != null -> bankCard.expirationDate?.let {
                dateFormatter.formatDateTimeInZone(DateFormatter.Format.DATE_CARD, it, timeZoneProvider.selectedTimeZone())
            }
            // A legal-entity row without a card shows the bonus balance, which is already
            // formatted by the caller.
            paymentType == PaymentType.LEGAL_ENTITY -> formattedBonusesBalance
            else -> null
        }
        // A row without a card matches on type alone. Example: with BANK_CARD and card id 5
        // selected, the card 5 row is selected and the card 7 row is not. A CASH row is selected
        // whenever CASH is the choice.
        val isSelected = paymentType == selectedPaymentType &&
                (bankCard == null || bankCard.id == selectedBankCardId)
        return PaymentMethodItem(title, subtitle, paymentType, bankCard?.id, isSelected)
    }
}
