/*
 * Drives the courier-instructions panel for one address of the order form, where the user picks
 * buyout, cash taking or neither, enters an amount, a back-payment card number and a note. Each
 * user action writes into the shared form, and changes to the form's state and calculation flow
 * back through its observables into refreshView, which redraws the whole panel from the form.
 * Which money operations are offered, the amount limits and whether the balance allows buyout are
 * all fixed when the presenter is built. onFirstViewAttach sets up the subscriptions and registers
 * the API error callback, and onDestroy unregisters that callback. A collapse ends in
 * onViewCollapsed, which reports confirm or cancel to the listener according to
 * collapsingOnConfirm.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import ad.ComposeAddressData
import ad.ComposeAddressParameterError
import ad.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.analytics.events.BuyoutDisabled
import app.analytics.events.BuyoutEnabled
import app.analytics.events.CashOnDeliveryDisabled
import app.analytics.events.CashOnDeliveryEnabled
import app.analytics.events.MaxBuyoutErrorEvent
import app.analytics.events.MaxTakingErrorEvent
import app.analytics.events.ServicesConfirmed
import app.analytics.Analytics
import auth.AuthProvider
import appconfig.AppConfigProvider
import app.localization.Strings
import app.scheduling.AppSchedulers
import money.format.MoneyFormatter
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.isEqualWithinEpsilon
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CourierInstructionsPresenter(
    private val form: ZenreRixForm,
    private val addressIndex: Int,
    private val strings: Strings,
    private val listener: CourierInstructionsListener,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val appConfigProvider: AppConfigProvider,
    private val authProvider: AuthProvider,
    private val currencyFormatUtils: MoneyFormatter,
) : BaseMvpPresenter<CourierInstructionsView>() {
    /**
     * Computed once at construction. Taking is offered only for addresses after the first (index 0
     * never gets it) when the settings enable it, and buyout is offered only when it is enabled
     * and the form type is not SAME_DAY.
     */
    private val enabledMoneyOperationTypes = mutableListOf<MoneyOperation>().apply {
        if (addressIndex > 0 && form.settings.isTakingEnabled) {
            add(MoneyOperation.TAKE_MONEY)
        }
        if (form.settings.isBuyoutEnabled && form.currentData.formType != OrderFormType.SAME_DAY) {
            add(MoneyOperation.BUYOUT)
        }
    }

    /**
     * Set to true only by confirmClick or setCollapsingOnConfirm; onViewCollapsed reads it to
     * choose between confirm and cancel.
     */
    private var collapsingOnConfirm = false
    /**
     * Assigned in the init block below and cleared on the first card number focus, so the message
     * appears at most once per presenter.
     */
    private var cardNumberChangeMessageNeeded: Boolean
    /**
     * The same lambda is wrapped both when registering in onFirstViewAttach and when unregistering
     * in onDestroy.
     */
    private val globalApiErrorCallback: (ApiException) -> GlobalApiErrorHandlerContract.Action = { exception ->
        onGlobalApiError(exception)
    }

    /**
     * Only INSUFFICIENT_BALANCE_FOR_BUYOUT gets a reaction here. The message is posted to the main
     * thread scheduler because it touches viewState, and if the config has no minimum balance a
     * non-fatal is recorded instead.
     */
    private fun onGlobalApiError(exception: ApiException): GlobalApiErrorHandlerContract.Action {
        if (exception.apiErrors.any { it.apiErrorType == ApiErrorType.INSUFFICIENT_BALANCE_FOR_BUYOUT }) {
            AppSchedulers.mainThreadScheduler.scheduleDirect {
                appConfigProvider.getAppServerConfig().minBalanceAmountForCreatingBuyout?.let { minBalance ->
                    viewState.showErrorMessage(
                        strings.formatString(
                            R.string.insufficient_balance_for_buyout,
                            mapOf("min_balance" to currencyFormatUtils.formatMoney(minBalance))
                        ),
                        true
                    )
                }
                    ?: recordNonFatal(RuntimeException("No min balance in config but was INSUFFICIENT_BALANCE_FOR_BUYOUT"))
            }
        }
        // Every exception, handled or not, returns NO_ACTION.
        return GlobalApiErrorHandlerContract.Action.NO_ACTION
    }

    init {
        // The message is shown when another address already collects money
        cardNumberChangeMessageNeeded =
            form.currentData.addresses.any { it.index != addressIndex && it.moneyOperation == MoneyOperation.TAKE_MONEY }
    }

    /**
     * These limits are snapshots taken at construction and are not refreshed when a new
     * calculation arrives. Taking is capped by settings, and buyout has three values: the order's
     * nominal maximum, what remains for this address, and what remains for the whole order.
     */
    private val maxTakingValue: BigDecimal? = form.settings.maxPointTakingAmount
    private val nominalMaxBuyoutValue: Money? = form.currentCalculation?.order?.maxBuyoutAmount
    private val currentMaxBuyoutValue: BigDecimal? = form.getAvailableBuyout(addressIndex)
    private val totalMaxBuyoutValue: Money? = form.currentCalculation?.order?.availableBuyoutAmount
    /**
     * Each over-limit entry emits here. The debounce set up in onFirstViewAttach turns a burst of
     * emissions into a single analytics event.
     */
    private val maxMoneyBuyoutErrorSubject = PublishSubject.create<Unit>()
    private val maxMoneyTakingErrorSubject: PublishSubject<Unit> = PublishSubject.create()

    // Buyout is allowed when no positive minimum balance is configured or the user's balance exceeds it
    private val isBalanceAllowsBuyout = appConfigProvider.getAppServerConfig().minBalanceAmountForCreatingBuyout
        ?.takeIf { it.amount.isPositive() }
        ?.let { minBalance ->
            val user = authProvider.getUser() ?: return@let false
            // The comparison is strict and a null balance counts as zero. For example, with a
            // minimum of 500 and a balance of exactly 500, buyout is not allowed, and with no
            // signed-in user the result is false.
            minBalance < (user.balance ?: Money(BigDecimal.ZERO))
        } ?: true

    /**
     * Takes the calculation's errors for this address's index, keeps the first error that passes
     * the filter and maps each of its raw codes through mapRawCode, joining them with ", ". It
     * yields null when there is no calculation, no error list for the address or no matching
     * error.
     */
    private fun buildErrorString(
        addressData: ComposeAddressData,
        calculation: ZenreRixCalculation?,
        filter: (ComposeAddressParameterError) -> Boolean,
        strings: Strings,
        parameterOverride: (ParameterError) -> Int? = { null }
    ): String? {
        return calculation?.addressParameterErrors?.get(addressData.index)
            ?.find { filter(it) }?.rawCodes
            ?.joinToString(", ") { rawCode -> mapRawCode(parameterOverride, strings, rawCode) }
    }

    /**
     * A shorthand overload that matches errors by their parameter.
     */
    private fun buildErrorString(
        addressData: ComposeAddressData,
        calculation: ZenreRixCalculation?,
        parameter: AddressParameter,
        strings: Strings,
        parameterOverride: (ParameterError) -> Int? = { null }
    ): String? {
        return buildErrorString(addressData, calculation, { it.parameter == parameter }, strings, parameterOverride)
    }

    /**
     * The parameter to check follows the current operation, and NO_OPERATION has no amount error.
     * The override maps MAX_VALUE to the exceeded-buyout text even when the operation is taking.
     */
    private fun getAmountError(): String? {
        val parameter = when (currentAddressData().moneyOperation) {
            MoneyOperation.BUYOUT -> AddressParameter.BUYOUT
            MoneyOperation.TAKE_MONEY -> AddressParameter.TAKING
            else -> return null
        }
        return buildErrorString(currentAddressData(), form.currentCalculation, parameter, strings) {
            when (it) {
                ParameterError.MAX_VALUE -> R.string.error_exceeded_maximum_buyout_amount
                ParameterError.INVALID_BACK_PAYMENT_METHOD -> R.string.error_backpayment_method
                else -> null
            }
        }
    }

    /**
     * The card number error is order-level, found through OrderParameter.BACKPAYMENT_DETAILS and
     * not per address.
     */
    private fun getBackpaymentDetailsError(): String? {
        return form.currentCalculation
            ?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)
            ?.rawCodes
            ?.joinToString(", ") { strings.getErrorMessage(it) }
    }

    /**
     * Reads the form each time it is called, so callers always see the latest address data.
     */
    private fun currentAddressData() = form.currentData.addresses[addressIndex]

    private fun getNoteError(): String? {
        return buildErrorString(currentAddressData(), form.currentCalculation, AddressParameter.NOTE, strings)
    }

    /**
     * Redraws the panel from the current form on every state or calculation change and once on
     * attach. Each operation branch sets input visibility, selection, amount text and errors. In
     * EDIT origin, inputs whose parameters are not editable for the current form type are then
     * disabled; nothing here re-enables them.
     */
    private fun refreshView() {
        when (currentAddressData().moneyOperation) {
            MoneyOperation.BUYOUT -> {
                viewState.hideCardNumberInput()
                viewState.showMoneyAmountInput()
                viewState.unselectTaking()
                viewState.selectBuyout()
                viewState.setAmountText(currentAddressData().buyout?.let { currencyFormatUtils.formatMoney(it) } ?: "")
                viewState.setAmountError(getAmountError())
                // The discard warning is shown only for buyout, and only when the settings require
                // a bank card for client buyout.
                if (form.settings.isBankCardRequiredForClientBuyout) {
                    viewState.showSpecialWarning(strings.getString(R.string.discard_warning))
                } else {
                    viewState.hideSpecialWarning()
                }
            }
            MoneyOperation.TAKE_MONEY -> {
                viewState.showCardNumberInput()
                viewState.setCardNumberText(form.currentData.backPaymentDetails ?: "")
                viewState.setCardNumberError(getBackpaymentDetailsError())
                viewState.showMoneyAmountInput()
                viewState.unselectBuyout()
                viewState.selectTaking()
                viewState.setAmountText(currentAddressData().taking?.let { currencyFormatUtils.formatMoney(it) } ?: "")
                viewState.setAmountError(getAmountError())
                viewState.hideSpecialWarning()
            }
            MoneyOperation.NO_OPERATION -> {
                viewState.hideCardNumberInput()
                viewState.hideMoneyAmountInput()
                viewState.unselectBuyout()
                viewState.unselectTaking()
                viewState.hideSpecialWarning()
            }
        }
        viewState.setCommentText(currentAddressData().note ?: "")
        viewState.setCommentError(getNoteError())

        if (form.origin == ZenreRixOrigin.EDIT) {
            val currentFormType = form.currentData.formType
            // These lookups throw if the form has no parameter set for the current form type.
            val orderParameters = form.orderParameters[currentFormType]!!
            val addressParameters = form.addressParameters[currentFormType]!!

            if (!orderParameters.contains(OrderParameter.BACKPAYMENT_DETAILS)) viewState.disableCardNumberInput()
            if (!addressParameters.contains(AddressParameter.NOTE)) viewState.disableInstructionsInput()
            if (!addressParameters.contains(AddressParameter.BUYOUT)) viewState.disableBuyout()
            if (!addressParameters.contains(AddressParameter.TAKING)) viewState.disableTaking()
            // The amount input is disabled only when neither taking nor buyout is editable.
            if (!addressParameters.contains(AddressParameter.TAKING) && !addressParameters.contains(AddressParameter.BUYOUT)) viewState.disableMoneyAmountInput()
        }
    }

    /**
     * Clamps the entered amount to the limit for the current operation. For example, with 1000
     * available for buyout, entering 1500 emits an analytics signal, shows an error, stores 1000
     * and rewrites the field to 1000. Amounts within the limit are stored as entered.
     */
    fun amountChanged(newAmount: BigDecimal) {
        when (currentAddressData().moneyOperation) {
            MoneyOperation.BUYOUT -> {
                if (currentMaxBuyoutValue != null && newAmount > currentMaxBuyoutValue) {
                    maxMoneyBuyoutErrorSubject.onNext(Unit)
                    val errorMessage = when {
                        // The branches are tried in order, and totalMaxBuyoutValue must be
                        // non-null once the limit is exceeded. With a total of 3000 and 1000
                        // available for this address, the first message wins even if 1000 also
                        // equals the nominal maximum.
                        totalMaxBuyoutValue!!.amount > currentMaxBuyoutValue -> strings.formatString(R.string.buyout_error_filled_available_waybill_buyout, mapOf("max_buyout" to currencyFormatUtils.formatAmount(currentMaxBuyoutValue), "total_order_buyout" to currencyFormatUtils.formatMoney(totalMaxBuyoutValue)))
                        currentMaxBuyoutValue.isZero() -> strings.getString(R.string.buyout_error_not_available)
                        nominalMaxBuyoutValue != null && currentMaxBuyoutValue.isEqualWithinEpsilon(nominalMaxBuyoutValue.amount) -> strings.formatString(R.string.buyout_error_full_available_waybill_buyout, mapOf("max_buyout" to currencyFormatUtils.formatAmount(currentMaxBuyoutValue)))
                        nominalMaxBuyoutValue != null && currentMaxBuyoutValue < nominalMaxBuyoutValue.amount -> strings.formatString(R.string.buyout_error_async_available_waybill_buyout, mapOf("available_max_buyout" to currencyFormatUtils.formatAmount(currentMaxBuyoutValue)))
                        else -> strings.getString(R.string.generic_error_message)
                    }
                    viewState.showErrorMessage(errorMessage, true)
                    form.updateAddress(addressIndex, { it.copy(buyout = Money(currentMaxBuyoutValue)) })
                    viewState.setAmountText(currencyFormatUtils.formatAmount(currentMaxBuyoutValue))
                } else {
                    form.updateAddress(addressIndex, { it.copy(buyout = Money(newAmount)) })
                }
            }
            MoneyOperation.TAKE_MONEY -> {
                // Taking goes through form.changeTaking instead of a direct address copy, and a
                // null maxTakingValue means no cap.
                if (maxTakingValue != null && newAmount > maxTakingValue) {
                    maxMoneyTakingErrorSubject.onNext(Unit)
                    viewState.showErrorMessage(strings.formatString(R.string.taking_error, mapOf("amount" to currencyFormatUtils.formatAmount(maxTakingValue))), true)
                    form.changeTaking(addressIndex, maxTakingValue)
                    viewState.setAmountText(currencyFormatUtils.formatAmount(maxTakingValue))
                } else {
                    form.changeTaking(addressIndex, newAmount)
                }
            }
            // With no operation the amount input is hidden by refreshView.
            MoneyOperation.NO_OPERATION -> { // Ignore
            }
        }
    }

    /**
     * Returns true to mark the back press as handled. It collapses without setting
     * collapsingOnConfirm, so the collapse ends as a cancel.
     */
    fun backClick(): Boolean {
        viewState.collapse()
        return true
    }

    /**
     * Only records analytics; the actual selection change comes through buyoutSelected and
     * buyoutUnselected.
     */
    fun buyoutClick(isChecked: Boolean) {
        if (isChecked) {
            Analytics.trackEvent(
                BuyoutEnabled(
                    form.analytics.formContext,
                    addressIndex
                )
            )
        } else {
            Analytics.trackEvent(
                BuyoutDisabled(
                    form.analytics.formContext,
                    addressIndex
                )
            )
        }
    }

    fun buyoutSelected() {
        form.changeMoneyOperation(addressIndex, MoneyOperation.BUYOUT)
    }

    /**
     * Clears the operation only when buyout is the current one. Buyout can be visible without
     * being enabled when the address already had it at attach, so once it is cleared the option is
     * hidden.
     */
    fun buyoutUnselected() {
        if (currentAddressData().moneyOperation == MoneyOperation.BUYOUT) {
            form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
            if (!enabledMoneyOperationTypes.contains(MoneyOperation.BUYOUT)) {
                viewState.hideBuyout()
            }
        }
    }

    /**
     * Does nothing when the config has no minimum balance.
     */
    fun buyoutWithInsufficientBalanceClick() {
        appConfigProvider.getAppServerConfig().minBalanceAmountForCreatingBuyout?.let { minBalance ->
            viewState.showErrorMessage(
                strings.formatString(
                    R.string.insufficient_balance_for_buyout,
                    mapOf("min_balance" to currencyFormatUtils.formatMoney(minBalance))
                ),
                true
            )
        }
    }

    fun cardNumberChangeMessageOk() {
        viewState.hideCardNumberChangeMessage()
    }

    fun cardNumberChanged(text: String) {
        form.changeBackpaymentDetails(text)
    }

    fun cardNumberFocused() {
        // The flag is cleared before showing the message so that later focuses skip it.
        if (cardNumberChangeMessageNeeded) {
            cardNumberChangeMessageNeeded = false
            viewState.showCardNumberChangeMessage(
                strings.getString(R.string.taking_card_number_change_message_text),
                strings.getString(R.string.taking_card_number_change_message_link)
            )
        }
    }

    /**
     * Confirmation is blocked while the latest calculation reports an amount error for this
     * address; the local clamp in amountChanged does not clear that error by itself.
     */
    fun confirmClick() {
        if (getAmountError() != null) {
            return
        }
        Analytics.trackEvent(ServicesConfirmed(
            form.analytics.formContext,
            addressIndex,
            hasBuyout = currentAddressData().moneyOperation == MoneyOperation.BUYOUT,
            hasTaking = currentAddressData().moneyOperation == MoneyOperation.TAKE_MONEY,
            hasCommentary = !currentAddressData().note.isNullOrBlank()
        ))
        collapsingOnConfirm = true
        viewState.collapse()
    }

    fun disabledFieldClick() {
        viewState.showErrorMessage(strings.getString(R.string.field_is_disabled_message), true)
    }

    /**
     * Read, and written through setCollapsingOnConfirm, from outside the presenter.
     */
    fun getCollapsingOnConfirm() = collapsingOnConfirm

    fun instructionsChanged(text: String) {
        form.updateAddress(addressIndex) { it.copy(note = text) }
    }

    fun onClickOutside() {
        viewState.collapse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration made at the end of onFirstViewAttach.
        globalErrorHandler.unregisterCallback(GlobalApiErrorHandlerAdapter(globalApiErrorCallback))
    }

    /**
     * Sets static texts and hides both inputs, then decides which options to show, subscribes to
     * form changes, draws once, and finally registers the error callback. The button text is
     * chosen only here from the initial data, not refreshed later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.order_form_additional))
        if (currentAddressData().moneyOperation == MoneyOperation.NO_OPERATION && currentAddressData().note.isNullOrBlank()) {
            viewState.setButtonText(strings.getString(R.string.order_form_cant_confirm))
        } else {
            viewState.setButtonText(strings.getString(R.string.order_form_confirm))
        }
        viewState.setBuyoutText(strings.getString(R.string.order_form_buyout))
        viewState.setTakingText(strings.getString(R.string.order_form_taking))
        viewState.setAmountHint(strings.getString(R.string.order_form_amount_hint))
        viewState.setCardNumberHint(strings.getString(R.string.order_form_card_number_hint))
        viewState.setInstructionsHint(strings.getString(R.string.order_form_instructions_hint))
        viewState.setInstructionsPlaceholder(strings.getString(R.string.order_form_instructions_placeholder))

        viewState.hideMoneyAmountInput()
        viewState.hideCardNumberInput()

        // Buyout stays visible when the address already uses it, even if it is no longer offered,
        // so an existing buyout can still be seen and unselected.
        if (enabledMoneyOperationTypes.contains(MoneyOperation.BUYOUT) || currentAddressData().moneyOperation == MoneyOperation.BUYOUT) {
            viewState.showBuyout()
        } else {
            viewState.hideBuyout()
        }

        if (enabledMoneyOperationTypes.contains(MoneyOperation.TAKE_MONEY)) {
            viewState.showTaking()
        } else {
            viewState.hideTaking()
        }

        if (!isBalanceAllowsBuyout) {
            viewState.disableBuyoutInsufficientBalance()
        }

        // throttleLatest lets through at most one state-driven refresh per second and keeps the
        // latest one, while calculation changes below refresh without throttling.
        form.stateObservable.distinctUntilChanged().throttleLatest(1, TimeUnit.SECONDS, AppSchedulers.mainThreadScheduler).observeOnMainObservable()
            .subscribe { refreshView() }
            .disposeOnDestroy()
        form.calculationObservable.distinctUntilChanged().observeOnMainObservable()
            .subscribe { refreshView() }
            .disposeOnDestroy()
        // Draws immediately instead of waiting for the first emission.
        refreshView()
        // A burst of over-limit entries yields one event, sent 10 s after the last entry in the
        // burst.
        maxMoneyBuyoutErrorSubject.debounce(10, TimeUnit.SECONDS, Schedulers.computation())
            .subscribe {
                Analytics.trackEvent(MaxBuyoutErrorEvent(form.analytics.formContext, addressIndex))
            }
            .disposeOnDestroy()
        maxMoneyTakingErrorSubject.debounce(10, TimeUnit.SECONDS, Schedulers.computation())
            .subscribe {
                Analytics.trackEvent(MaxTakingErrorEvent(form.analytics.formContext, addressIndex))
            }
            .disposeOnDestroy()
        globalErrorHandler.registerCallback(GlobalApiErrorHandlerAdapter(globalApiErrorCallback))
    }

    /**
     * Runs after the collapse finishes, tells the listener's presenter whether it was a confirm or
     * a cancel, then exits the view.
     */
    fun onViewCollapsed() {
        if (collapsingOnConfirm) {
            listener.presenter.courierInstructionsConfirm()
        } else {
            listener.presenter.courierInstructionsCancel()
        }
        viewState.exit()
    }

    fun setCollapsingOnConfirm(collapsingOnConfirm: Boolean) {
        this.collapsingOnConfirm = collapsingOnConfirm
    }

    fun takingClick(isChecked: Boolean) {
        if (isChecked) {
            Analytics.trackEvent(
                CashOnDeliveryEnabled(
                    form.analytics.formContext,
                    addressIndex,
                    false
                )
            )
        } else {
            Analytics.trackEvent(
                CashOnDeliveryDisabled(
                    form.analytics.formContext,
                    addressIndex,
                    false
                )
            )
        }
    }

    fun takingSelected() {
        form.changeMoneyOperation(addressIndex, MoneyOperation.TAKE_MONEY)
    }

    /**
     * Unlike buyoutUnselected, this never hides the option.
     */
    fun takingUnselected() {
        if (currentAddressData().moneyOperation == MoneyOperation.TAKE_MONEY) {
            form.changeMoneyOperation(addressIndex, MoneyOperation.NO_OPERATION)
        }
    }

    companion object {
        /**
         * Unknown labels make fromLabel return null, and a null override result does too; in both
         * cases the raw code's generic error message is used. Otherwise the override's string
         * resource is used.
         */
        fun mapRawCode(parameterOverride: (ParameterError) -> Int?, strings: Strings, rawCode: String): String {
            val parameterError = ParameterError.fromLabel(rawCode)
            return parameterError?.let(parameterOverride)?.let { strings.getString(it) } ?: strings.getErrorMessage(rawCode)
        }

        /** The filter buildErrorString uses for one parameter: an error of that parameter. */
        fun matchesParameter(parameter: AddressParameter, error: ComposeAddressParameterError): Boolean =
            error.parameter == parameter
    }
}
