/*
 * Builds the payment method rows for the list view and handles clicks on them. Each non-card
 * payment type becomes one row. The first BANK_CARD or QIWI entry decides the card section: with a
 * logged-in user, saved cards are refreshed and shown with an add-card entry. With no user, one
 * generic row for that type is shown. The current selection lives in mutable fields, and in SELECT
 * mode a click updates it, rebuilds the rows, then notifies the listener.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import android.annotation.SuppressLint
import auth.AuthProvider
import app.bankcard.BankCardProvider
import com.zenberel.delivery.client.R
import money.format.MoneyFormatter as CurrencyFormatUtils
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import logging.logError
import moxy.InjectViewState
import paymentmethod.list.AddBankCardViewItem
import paymentmethods.PaymentMethodItem
import paymentmethod.list.PaymentMethodItemFactory
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import app.timezone.TimeZoneProvider

@InjectViewState
class PaymentMethodsPresenter(
    val mode: PaymentMethodsView.Mode,
    val paymentTypes: List<PaymentType>,
    var selectedPaymentType: PaymentType?,
    var selectedBankCardId: Int?,
    val orderPaymentProvider: OrderPaymentProvider?,
    val bankCardProvider: BankCardProvider,
    val strings: Strings,
    val timeZoneProvider: TimeZoneProvider,
    val dateFormatter: DateFormatter,
    val authProvider: AuthProvider,
    val listener: PaymentMethodMarker,
    val currencyFormatUtils: CurrencyFormatUtils
) : BaseMvpPresenter<PaymentMethodsView>() {

    @SuppressLint("CheckResult")
    fun buildViewItems() {

        val listItems = buildNonBankCardItems()

        // Only the first match in list order is used: for [CASH, QIWI, BANK_CARD] this is QIWI,
        // and BANK_CARD gets no row, since both types are excluded from the non-card rows.
        val bankCardPaymentType = paymentTypes.firstOrNull {
            it == PaymentType.BANK_CARD || it == PaymentType.QIWI
        }

        if (bankCardPaymentType != null) {
            val user = authProvider.getUser()
            if (user != null) {
                // The refresh is asynchronous, so for logged-in users the list is set only from
                // the callbacks below.
                bankCardProvider.refreshCards()
                    .observeOnMainSingle()
                    .subscribe(
                        {
                            val cardItems = buildBankCardsItems(it, bankCardPaymentType)
                            // Order is non-card methods, then saved cards, then the add-card
                            // entry. Nothing is shown until cards load. On failure the error is
                            // logged and only the non-card methods are shown.
                            viewState.setItems(
                                listItems +
                                        cardItems +
                                        AddBankCardViewItem(strings[R.string.payment_method_add])
                            )
                        },
                        {
                            logError(it) { "Failed to update cards" }
                            viewState.setItems(listItems)
                        }
                    ) ?: run {
                    val item = PaymentMethodItemFactory.createItem(
                        paymentType = bankCardPaymentType,
                        bankCard = null,
                        selectedPaymentType = selectedPaymentType,
                        selectedBankCardId = selectedBankCardId,
                        strings = strings,
                        timeZoneProvider = timeZoneProvider,
                        dateFormatter = dateFormatter,
                        orderPaymentProvider = null,
                        formattedBonusesBalance = null
                    )
                    viewState.setItems(listItems + item)
                }
            } else {
                // A guest gets a single row for the card type with no card and no provider or
                // bonuses.
                val item = PaymentMethodItemFactory.createItem(
                    paymentType = bankCardPaymentType,
                    bankCard = null,
                    selectedPaymentType = selectedPaymentType,
                    selectedBankCardId = selectedBankCardId,
                    strings = strings,
                    timeZoneProvider = timeZoneProvider,
                    dateFormatter = dateFormatter,
                    orderPaymentProvider = null,
                    formattedBonusesBalance = null
                )
                viewState.setItems(listItems + item)
            }
        } else {
            // No card type: only the non-card rows are shown, set at once.
            viewState.setItems(listItems)
        }
    }

    fun buildNonBankCardItems(): List<PaymentMethodItem> {

        // The filter and map keep paymentTypes order; each row gets the order provider and the
        // user's formatted balance, which is null when there is no user or no balance.
        val nonBankCardPaymentTypes = paymentTypes.filter {
            it != PaymentType.BANK_CARD && it != PaymentType.QIWI
        }

        return nonBankCardPaymentTypes.map {
            PaymentMethodItemFactory.createItem(
                paymentType = it,
                bankCard = null,
                selectedPaymentType = selectedPaymentType,
                selectedBankCardId = selectedBankCardId,
                strings = strings,
                timeZoneProvider = timeZoneProvider,
                dateFormatter = dateFormatter,
                orderPaymentProvider = orderPaymentProvider,
                formattedBonusesBalance = authProvider.getUser()?.balance
                    ?.let { currencyFormatUtils.formatMoney(it) }
            )
        }
    }

    /**
     * Every card gets the same type; an empty card list yields no rows, leaving only the add-card
     * entry.
     */
    fun buildBankCardsItems(bankCards: List<BankCard>, paymentType: PaymentType): List<PaymentMethodItem> =
        bankCards.map {
            PaymentMethodItemFactory.createItem(
                paymentType = paymentType,
                bankCard = it,
                selectedPaymentType = selectedPaymentType,
                selectedBankCardId = selectedBankCardId,
                strings = strings,
                timeZoneProvider = timeZoneProvider,
                dateFormatter = dateFormatter,
                orderPaymentProvider = null,
                formattedBonusesBalance = null
            )
        }

    /**
     * Rows are built once when the first view attaches; after that, only clicks rebuild them.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        buildViewItems()
    }

    fun paymentMethodClick(paymentType: PaymentType, bankCardId: Int?) {
        // In any other mode a click changes nothing and the listener is not told.
        if (mode == PaymentMethodsView.Mode.SELECT) {
            selectedPaymentType = paymentType
            selectedBankCardId = bankCardId
            // Rebuilding first lets the list mark the new choice; for a logged-in user this
            // refreshes the cards again.
            buildViewItems()
            listener.paymentMethodSelected(paymentType, bankCardId)
        }
    }

    /**
     * Forwarded in every mode, unlike item clicks.
     */
    fun addBankCardClick() {
        listener.addBankCardClick()
    }

    companion object {
        /**
         * The saved cards' arrival in the shared-callback form: shows [listItems], an item per card
         * of [cards] as [paymentType] and the add-card entry, as [buildViewItems] does.
         */
        @JvmStatic
        fun handlePaymentMethods(
            presenter: PaymentMethodsPresenter,
            paymentType: PaymentType?,
            listItems: List<*>?,
            cards: List<*>?
        ) {
            // Null lists count as empty and elements of other types are dropped; a null
            // paymentType returns before any items are set.
            val cardItems = presenter.buildBankCardsItems(
                cards.orEmpty().filterIsInstance<BankCard>(),
                paymentType ?: return
            )
            presenter.viewState.setItems(
                listItems.orEmpty().filterIsInstance<PaymentMethodItem>() +
                        cardItems +
                        AddBankCardViewItem(presenter.strings[R.string.payment_method_add])
            )
        }
    }
}
