/*
 * Turns domain data into profile list items: each bank card becomes a card row, and each supported
 * payment method becomes a non-card row. getCardItems maps cards one to one. It picks an icon from
 * the card type and adds a remove icon only when asked. getLegalEntityOptions keeps only cash and
 * legal-entity methods, in input order. It fills the legal-entity row from the app config and the
 * current user's balance. Both return lists of the same click-target type, so callers can mix them
 * into one list.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import appconfig.AppConfigProvider
import auth.AuthProvider
import money.format.MoneyFormatter
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import app.click.BankCardItem
import app.click.LegalEntityItem
import app.click.OtherItem
import app.click.ClickTarget as PaymentMethodsProfileViewItem
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import com.zenberel.delivery.client.R

/**
 * Holds no state of its own; each call reads strings, config, the user and the formatters at that
 * moment.
 */
class PaymentMethodViewItemMapper(
    val strings: Strings,
    val appConfigProvider: AppConfigProvider,
    val authProvider: AuthProvider,
    val dateFormatter: DateFormatter,
    val currencyFormatUtils: MoneyFormatter
) :
    PaymentMethodsProfileMarker {

    override fun getCardItems(items: List<BankCard>, showDeleteButton: Boolean): List<PaymentMethodsProfileViewItem> {
        return items.map {
            // The title is a prefix plus the last four characters of the mask, so a mask ending in
            // 1234 gives 1234; takeLast returns the whole mask when it is shorter than four. The
            // subtitle is null when the card has no expiration date.
            BankCardItem(
                id = it.id,
                title = "\u2022 ${it.bankCardNumberMask.takeLast(4)}",
                subtitle = it.expirationDate?.let { date ->
                    dateFormatter.formatDateTime(Format.DATE_CARD, date)
                },
                icon = when (it.type) {
                    // Any type not listed here falls to the generic card icon.
                    BankCardType.MAESTRO -> R.drawable.ic_card_maestro
                    BankCardType.MASTERCARD -> R.drawable.ic_card_maestro
                    BankCardType.VISA -> R.drawable.ic_card_visa
                    BankCardType.VISA_ELECTRON -> R.drawable.ic_card_visa
                    else -> R.drawable.ic_card_other
                },
                removeIcon = if (showDeleteButton) R.drawable.ic_remove else null
            )
        }
    }

    override fun getLegalEntityOptions(items: List<PaymentMethod>): List<PaymentMethodsProfileViewItem> {
        return (
            items
                .mapNotNull {
                    // Only CASH and LEGAL_ENTITY yield a row; mapNotNull drops every other method,
                    // so BANK_CARD adds nothing here, and a repeated method yields a repeated row.
                    when (it) {
                        PaymentMethod.CASH -> OtherItem(strings.getString(R.string.payment_method_cash), R.drawable.ic_payment_cash)
                        PaymentMethod.LEGAL_ENTITY -> {
                            val title = strings.getString(R.string.payment_method_title)
                            // The top-up text is shown only when the client flag is on (it is off
                            // by default) and the server config names a top-up provider.
                            val addCardText =
                                if (appConfigProvider.getAppClientConfig().getBoolean("is_top_up_balance_enabled", false) &&
                                    appConfigProvider.getAppServerConfig().findTopUpBalanceProvider() != null) {
                                    strings.getString(R.string.payment_method_2)
                                } else {
                                    null
                                }
                            // The balance is formatted only when a user is signed in and their
                            // available balance is non-empty; otherwise the row carries no
                            // balance.
                            val balance =
                                if (authProvider.getUser()?.balanceAvailable?.isNotEmpty() == true) {
                                    currencyFormatUtils.formatMoney(Money(authProvider.getUser()?.balanceAvailable!!))
                                } else {
                                    null
                                }
                            LegalEntityItem(title, balance, addCardText)
                        }
                        else -> null
                    }
                }
        )
    }
}
