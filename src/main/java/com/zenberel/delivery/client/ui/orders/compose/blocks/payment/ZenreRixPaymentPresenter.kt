/*
 * Drives the payment block of the order form by turning the form's settings, data and calculation
 * into a ZenreRixPaymentViewModel and passing view clicks back into the form. It opens the payment
 * method picker, records analytics for card and payment type choices, and routes links either to
 * the top-up screen or to an outside browser. On first attach it refreshes the bank card list once
 * and keeps watching it, so a newly bound card is auto-selected and a vanished selected card is
 * swapped for the first remaining one. Most state lives in the shared form, while the presenter
 * holds a few fields that link the card-binding callback, the picker and the card observer.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import app.analytics.Analytics
import app.analytics.events.AddCardTapped
import app.analytics.events.OrderFormPaymentTypeSelectedEvent
import app.analytics.events.OrderFormPaymentTypeSelectionOpenedEvent
import app.analytics.events.PaymentCardSelected
import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.bankcard.BankCardRepository
import app.analytics.events.toAnalyticsValue
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import logging.Logger
import money.format.MoneyFormatter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import payments.PaymentAddressViewItem
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.utils.applyObservableSchedulers
import ru.mibetec.base.utils.fromHtml
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStep
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.compose_order.remote.OrderParameter
import app.timezone.TimeZoneProvider
import app.localization.Strings

/**
 * The form is passed to the base block presenter, and every handler here reads or changes it as
 * `form`, so all payment blocks stay in sync through that one object.
 */
class ZenreRixPaymentPresenter(
        form: ZenreRixForm,
        private val authProvider: AuthProvider,
        private val bankCardProvider: BankCardProvider,
        private val strings: Strings,
        private val timeZoneProvider: TimeZoneProvider,
        private val dateFormatter: DateFormatter,
        private val currencyFormatUtils: MoneyFormatter,
        private val appConfigProvider: AppConfigProvider,
        private val paymentMethodProvider: PaymentMethodProvider
) : MvpZenreRixBlockPresenter<ZenreRixPaymentMvpView, ZenreRixPaymentViewModel>(form) {

    /**
     * Set when a card binding finishes and cleared only once the card observer sees a new last
     * card, so several card-list emissions may pass before it resets.
     */
    private var isWaitingToSelectNewCard = false
    /**
     * The last card captured before the refresh, compared by equality with the new last card; null
     * when the user had no cards, so any first card counts as new.
     */
    private var previousLastCard: BankCard? = null
    /**
     * Snapshot of the payment type taken when the picker opens, reported later as the previous
     * choice in the selection event.
     */
    private var previousSelectedPaymentMethod: PaymentType? = null
    /**
     * Stays null until buildViewModel first runs; paymentTypeSelected reads the default payment
     * type from it.
     */
    var settings: ZenreRixSettings? = null

    /**
     * FIRST and SECOND steps are ignored. Only THIRD marks a card as newly bound, and the success
     * callback of the refresh is empty because the card-list subscription in onFirstViewAttach
     * does the selecting.
     */
    @SuppressLint("CheckResult")
    fun bankCardBindingResultReceived(result: BankCardBindingStepType) {
        when (result) {
            BankCardBindingStep.FIRST,
            BankCardBindingStep.SECOND -> {
            }

            BankCardBindingStep.THIRD -> {
                // A new card was bound: remember the current last card to detect the new one after refresh
                isWaitingToSelectNewCard = true
                // This must be read before refreshCards, or the new card could already be last and
                // would not be seen as new.
                previousLastCard = bankCardProvider.getCards().lastOrNull()
                bankCardProvider.refreshCards()
                        .subscribe(
                                {

                                },
                                { error ->
                                    Logger.error(error) { "Failed to update bank cards" }
                                }
                        )
            }
        }
    }

    /**
     * Used both by the base class and directly after the card observer changes the form.
     */
    override fun refreshView(viewModel: ZenreRixPaymentViewModel) {
        viewState.displayViewModel(viewModel)
    }

    /**
     * Both subscriptions are tied to the presenter's lifetime through disposeOnDestroy, so they
     * start once per presenter, not on every view attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This assumes the provider is a BankCardRepository, and the cast throws if it is not.
        val bankCardsResource = (bankCardProvider as BankCardRepository).bankCardNetworkResource
        // Refresh the cards once, ignoring failures, then keep observing them
        bankCardsResource
                .update()
                .ignoreElement()
                .onErrorComplete()
                .andThen(bankCardsResource.observe())
                .map { response ->
                    (response.data as List<BankCard>?).orEmpty()
                }
                .applyObservableSchedulers()
                .subscribe { bankCards ->
                    val isSelectedCardPresent = form.currentData.bankCardId != null &&
                            bankCards.firstOrNull { it.id == form.currentData.bankCardId } != null
                    // Example: the last card had id 5 before binding, and the refreshed list ends
                    // in id 7, so card 7 is selected and the type becomes the first allowed
                    // BANK_CARD or QIWI method. If the list still ends in 5, the flag stays set
                    // and the view is only rebuilt.
                    if (isWaitingToSelectNewCard) {
                        if (bankCards.isNotEmpty() && bankCards.last() != previousLastCard) {
                            isWaitingToSelectNewCard = false
                            // The payment type is left unchanged when neither card method is
                            // allowed, but the card id is still set.
                            val method = paymentMethodProvider.allowedPaymentMethods()
                                    .firstOrNull { it == PaymentMethod.BANK_CARD || it == PaymentMethod.QIWI }
                            if (method != null) {
                                form.changePaymentType(PaymentType.fromPaymentMethod(method))
                            }
                            form.changeBankCardId(bankCards.last().id)
                            refreshView(buildViewModel(form.settings, form.currentData, form.currentCalculation))
                        } else {
                            rebuildViewModel()
                        }
                    } else if (!isSelectedCardPresent) {
                        // The selected card is gone: fall back to the first available card
                        if (bankCards.isNotEmpty()) {
                            // This also runs when no card was ever selected (bankCardId null) and
                            // cards exist, so the first card becomes the default.
                            form.changeBankCardId(bankCards.first().id)
                            refreshView(buildViewModel(form.settings, form.currentData, form.currentCalculation))
                        } else {
                            rebuildViewModel()
                        }
                    } else {
                        rebuildViewModel()
                    }
                }
                .disposeOnDestroy()
        // The user's balance and authorization feed the view model, so each user change rebuilds
        // it. Errors are only logged.
        authProvider.observeUserChanges()
                .subscribe(
                        {
                            rebuildViewModel()
                        },
                        {
                            Logger.error { "Failed to update user" }
                        }
                )
                .disposeOnDestroy()
    }

    /**
     * Example: "/app-links/top-up" becomes "top-up" and opens top-up. "/app-links/" becomes blank,
     * then null, and does nothing. Any other "/app-links/..." is swallowed without action, and all
     * other URLs open externally.
     */
    fun linkClick(url: String) {
        if (url.startsWith("/app-links/")) {
            // replace removes every occurrence of the prefix, not just the leading one.
            val appLink = url.replace("/app-links/", "").takeUnless { it.isBlank() }
            if (appLink != null && appLink == "top-up") {
                viewState.navigateTopUp()
            }
            return
        }
        viewState.openExternal(url)
    }

    /**
     * Unauthorized taps do nothing, with no event and no navigation.
     */
    fun onAddBankCardClicked() {
        if (authProvider.isAuthorized()) {
            val analyticsContext = form.analytics
            Analytics.trackEvent(AddCardTapped(analyticsContext.formContext))
            viewState.openAddCardScreen()
        }
    }

    fun selectPaymentMethodClick() {
        showPaymentMethodSelect(false)
    }

    fun selectPaymentMethodRequestedWithoutCash() {
        showPaymentMethodSelect(true)
    }

    /**
     * The picker gets the current type, card and payment provider so it can mark the active
     * choice.
     */
    private fun showPaymentMethodSelect(withoutCash: Boolean) {
        // Saved here so paymentTypeSelected can report what was chosen before the picker opened.
        previousSelectedPaymentMethod = form.currentData.paymentTypeForm

        val selectedPaymentMethod = form.currentData.paymentTypeForm
        val defaultPaymentMethod = form.settings.defaultPaymentTypes[form.currentData.formType]
        Analytics.trackEvent(
            OrderFormPaymentTypeSelectionOpenedEvent(
                selectedPaymentMethod?.let { it.toAnalyticsValue() },
                defaultPaymentMethod?.let { it.toAnalyticsValue() }
            )
        )

        viewState.showPaymentMethodSelect(
                when (withoutCash) {
                    // The without-cash variant drops only CASH; the offered types come from the
                    // keys of availablePaymentTypes.
                    true -> form.settings.availablePaymentTypes.keys.filterTo(ArrayList()) { it != PaymentType.CASH }
                    false -> form.settings.availablePaymentTypes.keys.toList()
                },
                form.currentData.paymentTypeForm,
                form.currentData.bankCardId,
                form.settings.orderPaymentProvider
        )
    }

    /**
     * The card index in the analytics event is -1 when the id is not among the provider's current
     * cards.
     */
    fun paymentTypeSelected(paymentType: PaymentType, bankCardId: Int?) {
        if (bankCardId != null) {
            form.changeBankCardId(bankCardId)
            val analyticsContext = form.analytics
            Analytics.trackEvent(
                PaymentCardSelected(
                    analyticsContext.formContext,
                    bankCardProvider.getCards().indexOfFirst { it.id == bankCardId }
                )
            )
        }

        // The card id is changed before the payment type, and the event is sent before
        // changePaymentType.
        val analyticsContext = form.analytics
        val previousSelectedPaymentMethod = this.previousSelectedPaymentMethod
        val defaultPaymentMethod = settings?.defaultPaymentTypes?.get(form.currentData.formType)
        Analytics.trackEvent(
            OrderFormPaymentTypeSelectedEvent(
                analyticsContext.formContext,
                paymentType.toAnalyticsValue(),
                previousSelectedPaymentMethod?.let { it.toAnalyticsValue() },
                defaultPaymentMethod?.let { it.toAnalyticsValue() }
            )
        )
        form.changePaymentType(paymentType)
    }

    fun paymentAddressClick(addressIndex: Int) {
        form.changePaymentAddress(addressIndex)
    }

    /**
     * Every output is derived from the arguments plus the current user, card list and server
     * config. The add-card text, the selected card and the calculation errors decide which fields
     * are shown.
     */
    override fun buildViewModel(settings: ZenreRixSettings, data: ZenreRixData, calculation: ZenreRixCalculation?): ZenreRixPaymentViewModel {
        this.settings = settings

        val user = authProvider.getUser()
        val bankCards = bankCardProvider.getCards()
        val isAuthenticated = authProvider.isAuthorized()

        // The top-up offer below needs a top-up provider in the server config.
        val isQiwiActive = appConfigProvider.getAppServerConfig().findTopUpBalanceProvider() != null

        // Null means no payment type has been chosen yet, which gets its own caption and the
        // manager icon below.
        val rawPaymentType = data.paymentTypeForm
        val selectedCardId = data.bankCardId

        // Shown for card payments when no existing card is selected
        val paymentMethodSelectorText: String? = strings.getString(R.string.zenre_rix_payment_1)
                .takeIf { rawPaymentType == PaymentType.BANK_CARD || rawPaymentType == PaymentType.QIWI }
                ?.takeIf { bankCards.isEmpty() || (selectedCardId != null && bankCards.none { it.id == selectedCardId }) }
                ?.takeIf { isAuthenticated }

        // This is null when no card id is selected or the id is not in the list.
        val cardSelected = bankCards.firstOrNull { it.id == selectedCardId }
        val balance = user?.balance

        // For card types the caption shows the last four mask characters; for example, the mask
        // "**** 1234" gives "1234". Without a selected card it falls back to a generic string.
        val cardOrBalanceCaption: String? = when (rawPaymentType) {
            null -> strings.getString(R.string.zenre_rix_payment_null)
            PaymentType.CASH -> strings.getString(R.string.zenre_rix_payment_cash)
            PaymentType.LEGAL_ENTITY -> strings.getString(R.string.zenre_rix_payment_legal_entity)
            PaymentType.BANK_CARD,
            PaymentType.QIWI -> {
                // The type-specific captions come from string resources; only the card caption and
                // the provider caption are formatted.
                cardSelected?.bankCardNumberMask
                        ?.let { mask -> strings.formatString(R.string.zenre_rix_payment_mask, mapOf("mask" to mask.takeLast(4))) }
                        ?: strings.getString(R.string.zenre_rix_payment_2)
            }
            else -> {
                strings.formatString(
                        R.string.zenre_rix_payment_4,
                        mapOf("system" to (settings.orderPaymentProvider!!.title
                                ?: settings.orderPaymentProvider!!.provider))
                )
            }
        }

        // The title is hidden whenever the add-card prompt is shown, so the two never appear
        // together.
        val cardOrBalanceCaptionValid: String? = if (paymentMethodSelectorText.isNullOrBlank()) {
            cardOrBalanceCaption
        } else {
            null
        }

        // Despite its name, for LEGAL_ENTITY this subtitle is the user's formatted balance. For
        // card types it is the card's expiry in the selected time zone, hidden while the add-card
        // prompt shows.
        val cardExpiryCaption = when (rawPaymentType) {
            PaymentType.BANK_CARD,
            PaymentType.QIWI -> {
                val bankCardSelectDate = cardSelected?.expirationDate?.withZone(timeZoneProvider.selectedTimeZone())
                        ?.takeIf { paymentMethodSelectorText.isNullOrBlank() }
                        ?.toLocalDate()

                bankCardSelectDate?.let { dateFormatter.formatLocalDate(DateFormatter.Format.DATE_CARD, it) }
            }
            PaymentType.LEGAL_ENTITY -> {
                balance
                        ?.takeIf { user != null }
                        ?.let { currencyFormatUtils.formatMoney(it) }
            }
            else -> null
        }

        // Payment addresses are offered only for cash; every other type gets an empty item list.
        val addresses = if (rawPaymentType == PaymentType.CASH) {
            data.addresses
        } else {
            null
        }

        // Addresses with a blank text are dropped. A finished address shows a fixed label instead
        // of its text.
        val cashAddressesViewModel = if (addresses != null) {
            addresses.filter { address -> !address.address.isNullOrBlank() }
                    .map { address ->
                        val index = address.index
                        val name = when (address.isFinished) {
                            true -> strings.getString(R.string.zenre_rix_payment_true)
                            false -> address.address!!
                        }
                        val isPaymentAddress = address.isOrderPaymentHere
                        // A finished address is always enabled. An unfinished one is enabled only
                        // if some finished address is already the payment point; for example, with
                        // points A finished and paying and B unfinished, B is enabled.
                        val isEnabled = when (address.isFinished) {
                            false -> {
                                addresses.any { it.isFinished && it.isOrderPaymentHere }
                            }
                            true -> true
                        }

                        PaymentAddressViewItem(
                                name,
                                index,
                                isPaymentAddress,
                                isEnabled
                        )
                    }
        } else {
            emptyList()
        }

        // For CASH the hint shows only with two or more address items. For LEGAL_ENTITY it is the
        // top-up offer.
        val cashAddressesCaption: CharSequence? = when (rawPaymentType) {
            PaymentType.CASH -> {
                strings.getString(R.string.zenre_rix_payment_address_hint)
                        .takeIf { cashAddressesViewModel.size > 1 }
            }
            PaymentType.LEGAL_ENTITY -> {
                // Example: with an INSUFFICIENT_BALANCE error, an order payment of 1500 and a
                // balance of 1000, the offer is shown if a top-up provider exists. With a balance
                // of 1500 or more, or no error, it is hidden.
                val paymentAmount = calculation
                        ?.takeIf { it.hasGenericError(ZenreRixGenericError.Code.INSUFFICIENT_BALANCE) }?.order?.payment

                // Offer a top-up when the order costs more than the balance
                paymentAmount
                        ?.takeIf { user != null && balance != null && it > balance }
                        ?.takeIf { isQiwiActive }
                        ?.let {
                            strings.getString(R.string.zenre_rix_payment_3).fromHtml()
                        }
            }
            else -> {
                null
            }
        }

        // Elvis binds tighter than ||, so the section shows when the hint is non-blank or at least
        // one address item exists.
        var paymentSectionVisible = cashAddressesCaption?.let { it.isNotBlank() } ?: false || cashAddressesViewModel.isNotEmpty()

        // The buyout notice needs both a BUYOUT money operation on some address and buyout enabled
        // in settings.
        val buyoutNotificationTitle = strings.getString(R.string.zenre_rix_payment_buyout_notification_title)
                .takeIf { data.addresses.any { it.moneyOperation == MoneyOperation.BUYOUT } && settings.isBuyoutEnabled }

        // Method errors show only after the user changed the type themselves. The PAYMENT_METHOD
        // error wins over PAYMENT_METHOD_ALTERNATIVE.
        var paymentMethodError: String? = if (data.isPaymentTypeChangedByUser) {
            val parameterError = calculation?.findParameterError(OrderParameter.PAYMENT_METHOD)
                    ?: calculation?.findParameterError(OrderParameter.PAYMENT_METHOD_ALTERNATIVE)
            // Each raw code is mapped to text and joined with ", "; a blank result counts as no
            // error.
            val errorMessage: String? = parameterError?.rawCodes?.joinToString { error -> ParameterErrorMapper(strings, 0)(error) }
            errorMessage?.let { message -> if (message.isBlank()) null else message }
        } else null

        // For card types without a method error, a BANK_CARD_ID error is shown only to an
        // authorized user who has no cards at all.
        if ((rawPaymentType == PaymentType.BANK_CARD || rawPaymentType == PaymentType.QIWI) && paymentMethodError == null) {
            paymentMethodError = calculation?.findParameterError(OrderParameter.BANK_CARD_ID)
                    ?.rawCodes
                    ?.joinToString { error -> ParameterErrorMapper(strings, 0)(error) }
                    ?.let {
                        if (it.isBlank()) return@let null
                        if (bankCards.isNotEmpty()) return@let null
                        if (isAuthenticated) {
                            it
                        } else {
                            null
                        }
                    }
        }

        // ic_card_other stays for card brands other than VISA and MASTERCARD, for card types with
        // no card and no prompt, and for unlisted types.
        var imageId: Int? = R.drawable.ic_card_other
        val isChevronVisible: Boolean
        when (rawPaymentType) {
            null, PaymentType.CASH -> {
                imageId = R.drawable.ic_payment_through_manager
                isChevronVisible = true
            }

            PaymentType.LEGAL_ENTITY -> {
                imageId = R.drawable.ic_address_selected
                isChevronVisible = true
            }

            // The chevron is hidden only when a VISA or MASTERCARD card is selected; every other
            // case keeps it visible.
            PaymentType.BANK_CARD, PaymentType.QIWI -> {
                if (cardSelected != null) {
                    when (cardSelected.type) {
                        BankCardType.VISA, BankCardType.MASTERCARD -> {
                            imageId = R.drawable.ic_card_maestro
                            isChevronVisible = false
                        }

                        else -> {
                            isChevronVisible = true
                        }
                    }
                } else if (!paymentMethodSelectorText.isNullOrBlank()) {
                    isChevronVisible = true
                    // There is no icon while the add-card prompt replaces the card caption.
                    imageId = null
                } else {
                    isChevronVisible = true
                }
            }

            else -> {
                isChevronVisible = true
            }
        }

        // The icon is tinted only when the payment error is the sole content: no addresses, section
        // caption or buyout notice.
        return ZenreRixPaymentViewModel(
                icon = imageId,
                title = cardOrBalanceCaptionValid,
                subtitle = cardExpiryCaption,
                hint = cashAddressesCaption,
                showDivider = paymentSectionVisible,
                informer = buyoutNotificationTitle,
                errorText = paymentMethodError,
                addressItems = cashAddressesViewModel,
                addCardText = paymentMethodSelectorText,
                shouldAddBottomPadding = paymentSectionVisible,
                shouldTintIcon = !paymentMethodError.isNullOrBlank() &&
                        cashAddressesViewModel.isEmpty() &&
                        cashAddressesCaption.isNullOrBlank() &&
                        buyoutNotificationTitle.isNullOrBlank()
        )
    }
}
