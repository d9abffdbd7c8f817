/*
 * Runs the order confirmation screen. It makes sure the form has a price calculation, then shows
 * the order as a list of view items along with the price, the submit button title and, for guests,
 * the agreement text. When the user taps submit, guests go through SMS verification and then
 * onOtpConfirmed. Authorized users with an OPENPAY card go through the CVV dialog and then
 * onCvvEntered. Everyone else goes straight to submitOrder. After submitOrder, an order that needs
 * payment is parked in the pending fields until paymentSystemFlowFinished reports back; any other
 * order is reported to analytics and the screen is closed at once. isAuthorizedOnOpening is read
 * once at construction and later separates registration analytics from silent-login analytics.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import com.zenberel.delivery.client.R
import orderform.address.AddressViewItem
import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import app.analytics.Analytics
import app.analytics.events.CreateOrder
import app.analytics.events.FirstOrderCreatedEvent
import app.analytics.events.LoginSilentEvent
import app.analytics.events.MonetaryValue
import app.analytics.events.OrderConfirmationCreateButtonClick
import app.analytics.events.OrderConfirmationShown
import app.analytics.events.OrderCreated
import analyticsevents.OrderCreatedPreciseEvent
import app.analytics.events.RegistrationEvent as UserRegisteredEvent
import android.annotation.SuppressLint
import android.text.Spannable
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.order.items.SameDayGeneralInfoViewItem as BackpaymentViewItem
import app.bankcard.BankCardProvider
import app.bankcard.BankCardRepository as BankCardProviderImpl
import bankcard2.UpdateBankCardRequest
import app.analytics.events.toAnalyticsValue
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemBase
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubtypeE
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubtypeF
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemSubtypeG
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixErrorFormatter
import ad.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.factories.ConfigRepository
import adapter.ViewItem as ZenreRixConfirmationViewItem
import ru.mibetec.base.formatter.date.DateFormatter
import tariff.asap.AsapTariffDescriptionViewItem as EtaViewItem
import forminfo.FormTypeInfoViewItem
import io.reactivex.Completable
import io.reactivex.Single
import logging.Logger
import money.format.MoneyFormatter
import orderdata.AddressId
import orderform.generalinfo.GeneralInfoViewItem as PaymentViewItem
import phone.PhoneFormat
import phonevalidation.AuthRepository
import app.tracking.RegionRepository
import app.localization.Strings
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption.Style
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.replaceUrlSpansWithNoUnderline
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.compose_order.local.ZenreRixForm.SubmitOrderException
import ru.mibetec.model.compose_order.local.ZenreRixGenericError.Code
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ad.ZenreRixSettings.EtaAvailability
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.local.PaymentDetails.Slug
import ru.mibetec.model.survey.local.Survey
import section.SectionHeaderViewItem
import app.survey.SurveyRepository
import app.core.time.Clock2 as Clock

class ZenreRixConfirmationPresenter(
    private val form: ZenreRixForm,
    private val country: Country,
    private val appConfigProvider: AppConfigProvider,
    private val orderProvider: OrdersRepository,
    private val authProvider: AuthProvider,
    private val bankCardProvider: BankCardProvider,
    private val surveyProvider: SurveyRepository,
    private val phoneNumberValidationProvider: AuthRepository,
    private val phoneFormatUtils: PhoneFormat,
    private val errorFormatter: ZenreRixErrorFormatter,
    private val strings: Strings,
    private val etaStringTransformer: EtaStringTransformer,
    private val dateFormatter: DateFormatter,
    private val clock: Clock,
    private val currencyFormatUtils: MoneyFormatter,
    private val regionsProvider: RegionRepository,
    private val zenreRixInfoProvider: ConfigRepository
) : BaseMvpPresenter<ZenreRixConfirmationView>() {

    /**
     * Read only once, so it keeps the state from before any OTP login on this screen. Later checks
     * call authProvider.isAuthorized() again instead.
     */
    private val isAuthorizedOnOpening = this.authProvider.isAuthorized()
    /**
     * This field and the next two are set together, only by submitOrder and only when the
     * calculation carries paymentData. The success branch of paymentSystemFlowFinished reads them
     * with !!, so that flow must have been started by submitOrder.
     */
    var pendingOrderToPay: OrderDetails? = null
    var pendingOrderToPayCalculation: ZenreRixCalculation? = null
    /**
     * Stays null when the survey was skipped or failed to load. onOrderSubmitted then takes the
     * path without a survey.
     */
    var pendingSurvey: Survey? = null

    /**
     * Needs a current calculation with a non-null order, and throws otherwise. Items are added in
     * this order: form-type info or ETA, payment, a section header, the first address, a second
     * header, then every remaining stop.
     */
    private fun buildViewItems(): List<ZenreRixConfirmationViewItem> {
        val formType = form.currentData.formType
        val calculation = form.currentCalculation!!
        val order = calculation.order!!
        val viewItems = mutableListOf<ZenreRixConfirmationViewItem>()

        when (form.currentData.formType) {
            OrderFormType.ASAP -> {
                // For ASAP with ETA disabled, the form-type info item is shown instead of the ETA
                // item, and only if the title text is not blank.
                if (form.settings.asapEtaAvailability == EtaAvailability.DISABLED) {
                    val title = strings.getString(R.string.zenre_rix_confirmation_title_1)
                    // The title text is never passed to the item. It only decides whether the item
                    // appears, so a blank translation hides it.
                    if (title.isNotBlank())
                        viewItems.add(FormTypeInfoViewItem(formType, strings))
                } else {
                    viewItems.add(EtaViewItem(order, strings, dateFormatter, etaStringTransformer, clock))
                }
                addPaymentItem(viewItems, order)
            }
            OrderFormType.SAME_DAY -> {
                val title = strings.getString(R.string.zenre_rix_confirmation_title_2)
                if (title.isNotBlank())
                    viewItems.add(FormTypeInfoViewItem(formType, strings))
                // Needs a known, non-zero backpayment amount and non-blank backpayment text on the
                // order. A null amount fails the == false test, so no item is added.
                if (calculation.paymentDetails?.backpayment?.amount?.isZero() == false &&
                    !order.backpaymentDetails.isNullOrBlank()
                ) {
                    viewItems.add(BackpaymentViewItem(order, strings))
                }
                addPaymentItem(viewItems, order)
            }
            OrderFormType.STANDARD -> {
                val title = strings.getString(R.string.zenre_rix_confirmation_title_3)
                if (title.isNotBlank())
                    viewItems.add(FormTypeInfoViewItem(formType, strings))
                addPaymentItem(viewItems, order)
            }
        }

        viewItems.add(SectionHeaderViewItem(strings.getString(R.string.zenre_rix_confirmation_4)))

        val routeSections = order.addresses
        // Throws on an empty address list, so the order must have at least one address. The first
        // address gets index 0 and false for its last argument.
        val firstRoutePoint = routeSections[0]
        val firstAddressViewItem =
            AddressViewItem(
                firstRoutePoint,
                order,
                form.currentData.formType,
                0,
                phoneFormatUtils,
                strings,
                currencyFormatUtils,
                dateFormatter,
                false
            )
        viewItems.add(firstAddressViewItem)

        viewItems.add(SectionHeaderViewItem(strings.getString(R.string.zenre_rix_confirmation_8)))

        // Every address after the first, each numbered from 1 by i + 1 below.
        val stops = routeSections.subList(1, routeSections.size)
        stops.forEachIndexed { i, address ->
            val hasNextAddress = i < routeSections.size - 2
            viewItems.add(
                AddressViewItem(
                    address,
                    order,
                    form.currentData.formType,
                    i + 1,
                    phoneFormatUtils,
                    strings,
                    currencyFormatUtils,
                    dateFormatter,
                    hasNextAddress
                )
            )
        }

        return viewItems
    }

    /**
     * Adds the single payment item for every form type. paymentTypeForm must be set or this
     * throws.
     */
    private fun addPaymentItem(
        viewItems: MutableList<ZenreRixConfirmationViewItem>,
        order: OrderDetails
    ) {
        val formType = form.currentData.formType
        val vehicleType = form.currentData.vehicleType
        val paymentType = form.currentData.paymentTypeForm!!
        // paymentCard is null when no card in the provider's list has the form's selected id.
        val paymentCard = bankCardProvider
            .getCards()
            .firstOrNull { it.id == form.currentData.bankCardId }

        viewItems.add(
            PaymentViewItem(
                order,
                formType,
                vehicleType,
                strings,
                currencyFormatUtils,
                form.currentData.loaders,
                paymentType,
                paymentCard,
                form.settings.orderPaymentProvider
            )
        )
    }

    /**
     * Progress shows on subscribe and hides on success or error. A failed calculation sends the
     * user back to the form with false instead of showing an error.
     */
    private fun loadCalculation() {
        form
            .calculate()
            .observeOnMainSingle()
            .doOnSubscribe { viewState.displayCalculationLoadingProgress() }
            .doFinally { viewState.hideCalculationLoadingProgress() }
            .subscribe(
                { onCalculationLoaded() },
                { viewState.returnToZenreRix(false) }
            )
            .disposeOnDestroy()
    }

    /**
     * Needs currentCalculation and its paymentDetails to be set; buildViewItems and the price line
     * use them with !!.
     */
    private fun onCalculationLoaded() {
        val orderId = form.referenceOrder
        // With a reference order, the shown event waits for the order lookup while the screen
        // keeps filling in. Each Maybe outcome (found, error, empty) reports exactly once, passing
        // the order only when it was found.
        if (orderId != null) {
            orderProvider
                .findOrderMaybe(orderId.id)
                .subscribe(
                    { reportConfirmationOpen(it) },
                    {
                        Logger.logError(it) { "Failed to get order for form opening event" }
                        reportConfirmationOpen(null)
                    },
                    { reportConfirmationOpen(null) }
                )
                .disposeOnDestroy()
        } else {
            reportConfirmationOpen(null)
        }

        viewState.displayOrder(buildViewItems())
        val price = form.currentCalculation!!.paymentDetails!!
        viewState.displayPrice(currencyFormatUtils.formatMoney(price.payment))

        // True for a guest whose payment type needs a bank card. This choice picks both the button
        // title and the agreement text.
        val forceCreatePhoneVerification = !this.authProvider.isAuthorized() &&
            form.currentData.paymentTypeForm?.isBankCardRequired == true
        // Phone verification comes first, then edit, then the default. For example, a guest
        // editing an order with a card payment sees the phone-verification title.
        val buttonTitle = when {
            forceCreatePhoneVerification -> strings.getString(R.string.zenre_rix_confirmation_force_create_phone_verification)
            form.origin == ZenreRixOrigin.EDIT -> strings.getString(R.string.zenre_rix_confirmation_edit)
            else -> strings.getString(R.string.zenre_rix_confirmation_3)
        }
        viewState.displaySubmitOrderButtonTitle(buttonTitle)

        // Authorized users never see agreement text, so the rest of this method is for guests
        // only.
        if (this.authProvider.isAuthorized()) {
            viewState.hideAgreementText()
            return
        }

        val agreementTextResId = if (forceCreatePhoneVerification) {
            R.string.zenre_rix_confirmation_1
        } else {
            R.string.zenre_rix_confirmation_2
        }

        // The eula_url and privacy_policy_url placeholders are filled from the server config
        // before the HTML is parsed into links.
        val config = appConfigProvider.getAppServerConfig()
        val agreementText = strings
            .formatString(
                agreementTextResId,
                mapOf(
                    "eula_url" to config.eulaUrl,
                    "privacy_policy_url" to config.privacyPolicyUrl
                )
            )
            .fromHtml2() as Spannable

        // Changes the URL spans in place, so the text keeps working links but loses the underline.
        with(agreementText) {
            this.replaceUrlSpansWithNoUnderline()
        }

        viewState.displayAgreementText(agreementText)
    }

    /**
     * The .pdf test is a plain suffix check and is case-sensitive, so a link ending in .PDF opens
     * as an external URL.
     */
    fun linkClick(url: String) {
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }

    fun onBackButtonPressed() {
        viewState.returnToZenreRix(false)
    }

    /**
     * Sends the CVV and keeps only success or failure. Progress starts here but is hidden here
     * only on failure; on success submitOrder takes over the same progress and hides it when done.
     */
    fun onCvvEntered(cardId: Int, cvv: String) {
        val bankCardProvider = bankCardProvider as BankCardProviderImpl
        bankCardProvider.api
            .updateBankCard(UpdateBankCardRequest(cardId, cvv))
            .flatMapCompletable { Completable.complete() }
            .observeOnMainCompletable()
            .doOnSubscribe { viewState.displaySubmitOrderProgress() }
            .subscribe(
                { submitOrder() },
                {
                    viewState.hideSubmitOrderProgress()
                    viewState.displayErrorMessage(strings.getString(R.string.orders_list_flow_fail_message_1))
                }
            )
            .disposeOnDestroy()
    }

    @SuppressLint("CheckResult")
    private fun onOrderSubmitted(order: OrderDetails, survey: Survey?) {
        form.setSubmitting(false)

        // The result is ignored; a failure is only logged.
        authProvider.refreshUser().subscribe({}, { Logger.logError(message = { "Failed to update profile" }) })
        zenreRixInfoProvider.refresh()

        if (form.origin == ZenreRixOrigin.EDIT) {
            // The order reload is also fire-and-forget. The screen closes without waiting for it.
            orderProvider
                .loadOrder(order.orderId)
                .subscribe({}, { Logger.logError(it) { "Failed to update order" } })
            viewState.closeZenreRixScreen()
        } else if (survey != null) {
            viewState.openOrderDetails(order, false)
            viewState.openSurvey(order, survey)
            viewState.closeZenreRixScreen()
        } else {
            viewState.openOrderDetails(order, true)
            viewState.closeZenreRixScreen()
        }

    }

    /**
     * Works out every flag once, then sends CreateOrder, OrderCreated and OrderCreatedPreciseEvent
     * with the same values. It adds FirstOrderCreatedEvent for a first order, and a registration
     * or silent-login event only when the user was a guest on opening.
     */
    private fun reportOrderSubmittedToAnalytics(
        order: OrderDetails,
        isUserCreated: Boolean,
        isFirstOrder: Boolean
    ) {
        val orderId = order.orderId.toString()
        val paymentAmount = order.payment
        val formType = order.formType
        val addresses = order.addresses
        // A cash order is reported with its more specific payment method when one is set
        val paymentMethod = order.clientPaymentMethod?.takeIf { order.paymentMethod == PaymentMethod.CASH }
            ?: order.paymentMethod
        val vehicleType = form.currentData.vehicleType
        val paymentType = PaymentType.fromPaymentMethod(paymentMethod)
        val isReturnRequired = order.isReturnInProgress
        val hasLoaders = order.loaders > 0
        val isMotoboxRequired = order.isMotoboxRequired
        val isDoorToDoor = order.hasAddressWithFlag()
        val hasInsurance = !order.insurance.amount.isZero()
        val isRouteOptimized = form.currentData.isRouteOptimized
        val formContext = form.analytics
        // Each true if any address has a non-zero amount of that kind.
        val hasBuyout = addresses.any { !it.buyout.amount.isZero() }
        val hasTaking = addresses.any { !it.taking.amount.isZero() }
        // Null address strings become empty entries rather than being dropped, so
        // addressNames.size stays the address count used below.
        val addressNames = addresses.map { it.addressString.orEmpty() }
        val addressIds = addresses.map { AddressId(it.id) }
        val amount = paymentAmount.amount
        val currencyCode = country.currencyCode

        Analytics.trackEvent(CreateOrder(formType.label, addressNames, addressIds.map { it.value }, orderId))

        // The vehicle type fills exactly one of the two slots below, the non-truck slot or the
        // truck slot. The other slot is null.
        val isTruck = vehicleType.isTruck
        Analytics.trackEvent(
            OrderCreated(
                formContext.formContext,
                orderId,
                paymentType.toAnalyticsValue(),
                hasInsurance,
                hasLoaders,
                isMotoboxRequired,
                isDoorToDoor,
                FormType.fromOrderFormType(formType),
                hasBuyout,
                hasTaking,
                addressNames.size,
                isRouteOptimized,
                isReturnRequired,
                if (!isTruck) vehicleType.toAnalyticsValue() else null,
                if (isTruck) vehicleType.toAnalyticsValue() else null,
                MonetaryValue(currencyCode, amount)
            )
        )
        Analytics.trackEvent(
            OrderCreatedPreciseEvent(
                formContext.formContext,
                orderId,
                paymentType.toAnalyticsValue(),
                hasInsurance,
                hasLoaders,
                isMotoboxRequired,
                isDoorToDoor,
                FormType.fromOrderFormType(formType),
                hasBuyout,
                hasTaking,
                addressNames.size,
                isRouteOptimized,
                isReturnRequired,
                if (!isTruck) vehicleType.toAnalyticsValue() else null,
                if (isTruck) vehicleType.toAnalyticsValue() else null,
                MonetaryValue(currencyCode, amount)
            )
        )

        if (isFirstOrder) {
            Analytics.trackEvent(
                FirstOrderCreatedEvent(
                    form.analytics.formContext,
                    orderId,
                    paymentType.toAnalyticsValue(),
                    hasInsurance,
                    hasLoaders,
                    isMotoboxRequired,
                    isDoorToDoor,
                    FormType.fromOrderFormType(formType),
                    hasBuyout,
                    hasTaking,
                    addressNames.size,
                    isRouteOptimized,
                    isReturnRequired,
                    if (!isTruck) vehicleType.toAnalyticsValue() else null,
                    if (isTruck) vehicleType.toAnalyticsValue() else null,
                    MonetaryValue(country.currencyCode, paymentAmount.amount)
                )
            )
        }

        // A user who was already authorized when the screen opened gets neither event.
        // isUserCreated then chooses between registration and silent login.
        if (!isAuthorizedOnOpening) {
            if (isUserCreated) {
                Analytics.trackEvent(UserRegisteredEvent.INSTANCE)
            } else {
                Analytics.trackEvent(LoginSilentEvent.INSTANCE)
            }
        }
    }

    /**
     * Reuses a calculation the form already holds, so reopening does not fetch it again. Only a
     * form without one triggers loadCalculation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (form.currentCalculation == null) {
            loadCalculation()
        } else {
            onCalculationLoaded()
        }
    }

    private fun sendVerificationCode() {
        // If normalization fails, the empty fallback is still sent, and the server's response
        // decides the outcome.
        val phone = phoneFormatUtils.normalize(form.currentData.clientPhone) ?: ""
        phoneNumberValidationProvider
            .sendVerificationCode(phone, SmsRequestContext.CREATE_ORDER)
            .observeOnMainCompletable()
            .doOnSubscribe { viewState.displaySubmitOrderProgress() }
            .doFinally { viewState.hideSubmitOrderProgress() }
            .subscribe(
                {
                    // The flag tells the OTP screen whether a card must be added. onOtpConfirmed
                    // later receives whether one was.
                    viewState.openOtpScreen(
                        phone,
                        form.currentData.paymentTypeForm?.isBankCardRequired == true
                    )
                },
                { error ->
                    val message = (error as? ApiException)
                        ?.apiErrors
                        ?.joinToString { strings.getErrorMessage(it.rawCode) }
                        ?: strings.getString(R.string.orders_list_flow_fail_message_1)
                    viewState.displayErrorMessage(message)
                }
            )
            .disposeOnDestroy()
    }

    /**
     * For authorized users, the client phone is cleared from the form before submitting.
     */
    private fun submitOrder() {
        if (authProvider.isAuthorized()) {
            val clientOrderPhone = form.currentData.clientPhone
            if (clientOrderPhone != null) {
                form.changeClientPhone(null)
            }
        }

        form
            .submit()
            .flatMap { calculation -> submitCalculation(calculation) }
            .flatMap { calculation ->
                val origin = form.origin
                // && binds tighter than ||, so the survey loads only for NEW or CLONE orders with
                // the config flag on. The flag counts as on when it is missing.
                if (origin != ZenreRixOrigin.NEW && origin != ZenreRixOrigin.CLONE ||
                    !appConfigProvider.getAppClientConfig().getBoolean("is_survey_enabled_in_order_details", true)
                ) {
                    Single.just(Pair<ZenreRixCalculation, Survey?>(calculation, null))
                } else {
                    surveyProvider
                        .loadSurvey()
                        .map { Pair<ZenreRixCalculation, Survey?>(calculation, it.value) }
                        .onErrorReturn { Pair(calculation, null) }
                }
            }
            .observeOnMainSingle()
            .doOnSubscribe { viewState.displaySubmitOrderProgress() }
            .doFinally { viewState.hideSubmitOrderProgress() }
            .subscribe(
                { (calculation, survey) ->
                    val order = calculation.order!!

                    // With paymentData, analytics and onOrderSubmitted wait for
                    // paymentSystemFlowFinished; without it they run now.
                    val payment = calculation.paymentData
                    if (payment != null) {
                        // If payment details exist then we should process payment that will open order details later
                        pendingOrderToPay = order
                        pendingOrderToPayCalculation = calculation
                        pendingSurvey = survey
                        viewState.openPaymentSystemFlow(order.orderId, payment)
                    } else {
                        reportOrderSubmittedToAnalytics(
                            order,
                            calculation.isUserCreated,
                            calculation.isFirstOrder
                        )
                        onOrderSubmitted(order, survey)
                    }
                },
                { error ->
                    error as SubmitOrderException
                    val calculation = error.calculation
                    when {
                        calculation == null -> {
                            viewState.displaySubmitOrderError(
                                errorFormatter.formatError(error.cause)
                            )
                        }

                        calculation.genericErrors.any {
                            it.code == Code.INVALID_PARAMETERS
                        } -> {
                            viewState.displayErrorMessage(strings.getString(R.string.zenre_rix_confirmation_error_message_1))
                            viewState.returnToZenreRix(true)
                        }

                        calculation.genericErrors.any {
                            it.code == Code.INSUFFICIENT_FUNDS
                        } -> {
                            // Only edits get the three-way alert: top up the balance, retry (which
                            // runs submitOrder again), or close the screen. New orders see the
                            // formatted calculation error.
                            if (form.origin == ZenreRixOrigin.EDIT) {
                                viewState.showAlertMessage(
                                    AlertMessage(
                                        title = strings.getString(R.string.zenre_rix_confirmation_title_4),
                                        message = strings.getString(R.string.zenre_rix_confirmation_message),
                                        positiveButtonSpec = AlertButtonSpec(
                                            strings.getString(R.string.zenre_rix_confirmation_9),
                                            Style.FLAT_PRIMARY
                                        ) { viewState.openBalanceTopUp() },
                                        negativeButtonSpec = AlertButtonSpec(
                                            strings.getString(R.string.zenre_rix_confirmation_11),
                                            Style.PRIMARY
                                        ) { submitOrder() },
                                        neutralButtonSpec = AlertButtonSpec(
                                            strings.getString(R.string.zenre_rix_confirmation_10),
                                            Style.FLAT_SECONDARY
                                        ) { viewState.closeZenreRixScreen() }
                                    )
                                )
                            } else {
                                viewState.displaySubmitOrderError(
                                    errorFormatter.formatCalculation(calculation)
                                )
                            }
                        }

                        else -> {
                            viewState.displaySubmitOrderError(
                                errorFormatter.formatCalculation(calculation)
                            )
                        }
                    }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * Always emits the same calculation. For a user created during submit, it first refreshes the
     * user; if a user comes back, the form's client phone is cleared. A refresh error is
     * swallowed.
     */
    private fun submitCalculation(calculation: ZenreRixCalculation): Single<ZenreRixCalculation> {
        return if (calculation.isUserCreated) {
            authProvider
                .refreshUser()
                .doOnSuccess {
                    if (it.value != null && form.currentData.clientPhone != null) {
                        form.changeClientPhone(null)
                    }
                }
                .ignoreElement()
                .onErrorComplete()
                .andThen(Single.just(calculation))
        } else {
            Single.just(calculation)
        }
    }

    /**
     * After an OTP login that added a card, the first card in the provider's list becomes the
     * form's card. first() throws if the list is empty.
     */
    fun onOtpConfirmed(cardAdded: Boolean) {
        if (cardAdded) {
            val cardId = bankCardProvider
                .getCards()
                .first()
                .id
            form.changeBankCardId(cardId)
        }
        submitOrder()
    }

    /**
     * Only users who were guests on opening go back to the form, with true. Others stay on this
     * screen.
     */
    fun onPaymentError() {
        if (!isAuthorizedOnOpening) viewState.returnToZenreRix(true)
    }

    /**
     * The click is tracked before any routing, so it is counted even when the user is sent to SMS
     * verification.
     */
    fun onSubmitOrderClicked() {
        val formContext = form.analytics
        Analytics.trackEvent(
            OrderConfirmationCreateButtonClick(
                formContext.formContext
            )
        )
        if (!authProvider.isAuthorized()) {
            sendVerificationCode()
            return
        }

        val paymentType = form.currentData.paymentTypeForm
        // A null payment type counts as not needing a card.
        if (paymentType == null || !paymentType.isBankCardRequired) {
            submitOrder() // Submit order if bank card is not necessary
        } else {
            // The selected card must be in the provider's list, or !! throws.
            val card = bankCardProvider
                .getCards()
                .firstOrNull { it.id == form.currentData.bankCardId }!!
            val cardReadyForPayment = card
                .provider == BankCard.Provider.OPENPAY // If Openpay provider, then ask new cvv

            // Only OPENPAY cards go through the CVV dialog and then onCvvEntered. Any other card
            // submits directly.
            if (cardReadyForPayment) {
                viewState.openUpdateCvvDialog(card.id, card.typeAndMask)
            } else {
                submitOrder()
            }
        }
    }

    /**
     * The first two results send the user back to the form with false, the second also showing an
     * error message. The third completes the order using the pending fields saved by submitOrder.
     */
    fun paymentSystemFlowFinished(flowResult: PaymentSystemBase) {
        when (flowResult) {
            is PaymentSystemSubtypeE -> viewState.returnToZenreRix(false)
            is PaymentSystemSubtypeF -> {
                viewState.displayErrorMessage(strings.getString(R.string.zenre_rix_confirmation_error_message_2))
                viewState.returnToZenreRix(false)
            }
            is PaymentSystemSubtypeG -> {
                // Both throw if submitOrder did not store a pending order before the payment flow
                // started.
                val order = pendingOrderToPay!!
                val calculation = pendingOrderToPayCalculation!!
                viewState.displaySuccessMessage(strings.getString(R.string.zenre_rix_confirmation_success_message))
                reportOrderSubmittedToAnalytics(
                    order,
                    calculation.isUserCreated,
                    calculation.isFirstOrder
                )
                onOrderSubmitted(order, pendingSurvey)
            }
        }
    }

    fun onOpenAnotherAppForPdfPressed() {
        // Looks up a PDF viewer in the app store.
        viewState.openExternalUrl("market://search?q=pdf")
    }

    /**
     * Offers PDF viewer choices after the PDF could not be opened. Picking another app leads to
     * onOpenAnotherAppForPdfPressed.
     */
    fun pdfOpenFailed() {
        viewState.showPdfViewers(
            strings.getString(R.string.zenre_rix_confirmation_6),
            strings.getString(R.string.zenre_rix_confirmation_7),
            strings.getString(R.string.zenre_rix_confirmation_5)
        )
    }

    /**
     * Called once per calculation load from onCalculationLoaded. The order is used only in the
     * EDIT context, where a null order passes a null status to toAnalyticsValue; every other
     * context reports NOT_CREATED.
     */
    fun reportConfirmationOpen(order: OrderDetails?) {
        val formContext = form.analytics
        val forURL = form.currentData.formType
        val context = formContext.formContext

        Analytics.trackEvent(
            OrderConfirmationShown(
                context,
                if (context == FormContext.EDIT) {
                    order?.status.toAnalyticsValue()
                } else {
                    OrderStatus.NOT_CREATED
                },
                FormType.fromOrderFormType(forURL),
                regionsProvider.selectedRegion().regionId,
                form.currentCalculation?.paymentDetails?.isSurgePricingEnabled == true,
                form.currentCalculation?.paymentDetails?.clientSurgeCorrectionPart,
                form.currentCalculation
                    ?.paymentDetails
                    ?.details?.filterIsInstance<ru.mibetec.model.order.local.PaymentDetails>()
                    ?.firstOrNull { it.slug == Slug.DELIVERY_FEE }
                    ?.money
                    ?.amount
                    ?.toFloat(),
                form.currentData.vehicleType.takeIf { !it.isTruck }
                    ?.let { it.toAnalyticsValue() },
                form.currentData.paymentTypeForm?.let { it.toAnalyticsValue() }
            )
        )
    }
}
