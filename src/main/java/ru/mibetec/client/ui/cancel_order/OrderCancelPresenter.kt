/*
 * Runs the order-cancellation dialog. On first attach it loads the order and asks the server
 * whether the order can be cancelled with no reason given. Depending on the answer it shows a
 * not-available state, a warning, or a list of cancel reasons with a courier card. OK taps go
 * through okClick, which uses okEnabled, the two warning flags and selectedReason to choose
 * between loading reasons, validating the chosen reason, or sending the cancel request. Rx results
 * go to the companion callbacks, which write the presenter's fields and viewState and report final
 * outcomes to the coordinator. currentWarnings holds the warnings from the latest validation and
 * feeds both the terminal-warning check and the analytics events.
 */
package ru.mibetec.client.ui.cancel_order

import app.analytics.Analytics
import appconfig.AppConfigProvider
import com.redmadrobot.inputmask.helper.Mask
import app.analytics.events.CancelReasonAccepted
import app.analytics.events.CancelReasonTapped
import app.analytics.events.CancelWarningShown
import app.analytics.events.OrderCancelEvent
import app.analytics.events.OrderDetailsCancelPopupShownEvent
import app.analytics.events.OrderDetailsCancelWarningAcceptedEvent
import io.reactivex.Completable
import io.reactivex.Single
import app.localization.Strings
import logging.Logger
import com.redmadrobot.inputmask.model.CaretString
import money.format.MoneyFormatter
import app.delivery.dto2.CancelReason
import phone.PhoneFormat
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isNotZero
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.order.ErrorState
import ru.mibetec.model.order.OrderSummary
import ru.mibetec.model.order.OrderBase
import ru.mibetec.model.order.OrderWarning
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.OrderDetails
import app.format2.TemplateRenderer

/**
 * orderId fixes the one order this presenter works on; every repository call and analytics event
 * is about it.
 */
class OrderCancelPresenter(
    private val coordinator: OrderCancelCallback,
    private val orderId: Long,
    private val strings: Strings,
    private val orderProvider: OrdersRepository,
    private val currencyFormatUtils: MoneyFormatter,
    private val phoneFormatUtils: PhoneFormat,
    private val apiTemplateFormatter: TemplateRenderer,
    private val appConfigProvider: AppConfigProvider
) : BaseMoxyPresenter<OrderCancelView>() {

    companion object {
        /**
         * If any current warning has one of these codes, accepting the pre-reason warning in
         * okClick skips the reason list and cancels at once with no reason.
         */
        private val terminalWarningCodes = listOf(
            "batch_order_cancellation",
            "suspended_order_cancellation"
        )

        // The presenter's Rx callbacks, static under the names that OrderCancelResultMapper and
        // OrderCancelCompletionAction call; the presenter's own chains run through them too.
        @JvmStatic
        fun handleInitialOrderLoaded(presenter: OrderCancelPresenter, order: OrderDetails): Any = with(presenter) {
            // Runs in doOnSuccess before validation, so the courier card and the analytics helpers
            // can read the order later.
            this.order = order
        }

        @JvmStatic
        fun fetchOrderForCancel(presenter: OrderCancelPresenter, order: OrderDetails): Single<OrderBase> = with(presenter) {
            // Passing a null reason and null notes makes this a pure cancellability check before
            // any reason is chosen; the loaded order argument is not read.
            orderProvider.validateOrderCancel(
                null, orderId, null
            )
        }

        @JvmStatic
        fun handleInitialValidateResult(presenter: OrderCancelPresenter, order: OrderBase): Single<out List<CancelReason>> =
            with(presenter) {
                // An empty list is returned on every path that should not show reasons, so that
                // applyCancelReasons returns without touching the view.
                if (order is ErrorState) {
                    Logger.error(order.error) { "Failed to validate cancel order" }
                    coordinator.orderCancelFailed()
                    Single.just(emptyList())
                } else {
                    // The cast throws for any other OrderBase subtype, which fails the chain and
                    // ends in handleInitialValidateError.
                    order as OrderSummary
                    val isExpress = order.express
                    if (isExpress == null) {
                        coordinator.orderCancelFailed()
                        Single.just(emptyList())
                    } else {
                        val items = order.items
                        if (items != null) {
                            // Warnings are replaced only when items is non-null; a null items
                            // leaves the previous list in place.
                            currentWarnings.clear()
                            currentWarnings.addAll(items)
                        }

                        val notes = order.notes
                        if (notes != null) {
                            viewState.showText(notes)
                        } else {
                            viewState.hideText()
                        }

                        // There are three outcomes: a non-express order gets the not-available
                        // title and no OK button; an express order with notes gets the warning; an
                        // express order without notes goes on to fetch the reasons.
                        if (!isExpress) {
                            viewState.hideLoading()
                            viewState.setTitle(strings.getString(R.string.order_cancel_need_not_available_title))
                            viewState.hideOkButton()
                            Single.just(emptyList())

                        } else if (notes != null) {
                            viewState.hideLoading()
                            viewState.setTitle(strings.getString(R.string.order_cancel_title_warning))
                            viewState.showOkButton(strings.getString(R.string.order_cancel_ok_button_text))
                            // okClick ignores taps while okEnabled is false, so it is set here
                            // together with the flag that makes the next tap accept the warning.
                            okEnabled = true
                            viewState.enableOkButton()
                            isPreReasonSelectWarinigNow = true
                            logWarningShow()
                            Single.just(emptyList())
                        } else {
                            // Runs inside flatMap, and the second observeOnMainSingle in
                            // initialValidate brings this reasons result back to the main thread.
                            orderProvider.getOrderCancelReasons(orderId)
                                .map {
                                    val reasons = it.cancelReasons.toMutableList()
                                    reasons
                                }
                        }
                    }
                }
        }

        @JvmStatic
        fun applyCancelReasons(presenter: OrderCancelPresenter, reasonList: List<CancelReason>): Any = with(presenter) subscribe@{
            if (reasonList.isEmpty()) {
                // An empty list means the order failed validation, is not express, shows a warning,
                // or has no reasons; the reason list and courier card are not shown.
                return@subscribe
            }

            // The list is replaced rather than appended to, so the index that reasonSelected
            // receives matches the position of the name passed to showReasons.
            this.reasons.clear()
            this.reasons.addAll(reasonList)

            viewState.hideLoading()
            viewState.setTitle(strings.getString(R.string.order_cancel_title))
            viewState.hideText()
            viewState.showOkButton(strings.getString(R.string.order_cancel_ok_button_text))
            viewState.showReasons(reasonList.map { it.name })

            // The card is built only when both the order and its courier are present; otherwise
            // null is passed, as onFirstViewAttach does.
            val courierInfo = order?.courier?.run {
                CourierInfoState(
                    avatar = strings.getString(R.string.order_cancel_courier_icon),
                    title = strings.getString(R.string.order_cancel_courier_title),
                    makesSize = strings.getString(
                        if (isDeafMute) R.string.order_details_make_size_deafmute else R.string.order_details_make_size_normal
                    ),
                    makesShapes = if (isSelfEmployed) strings.getString(R.string.order_details_pays_independent_certificates) else null,
                    avatarUrl = photoUrl,
                    name = name,
                    phone = phone?.raw?.let { phoneNumber ->
                        val mask = Mask.getOrCreate(phoneFormatUtils.getFullPattern(), emptyList())
                        // The caret is placed at the end with autocomplete off, so the whole raw
                        // number is run through the full phone pattern and nothing is appended.
                        val result = mask.apply(CaretString(phoneNumber, phoneNumber.length, CaretString.CaretGravity.FORWARD(false)))
                        // A number the mask cannot format in full shows as an empty string.
                        if (result.complete) result.formattedText.string else ""
                    } ?: "",
                    isDeafMute = isDeafMute,
                    badges = badges
                        .takeIf { appConfigProvider.getAppClientConfig().getBoolean("should_show_courier_badges", true) }
                        .orEmpty()
                        .map {
                            // Each badge becomes a rendered (title, subtitle) pair. When the
                            // client config flag "should_show_courier_badges" is false, takeIf
                            // yields null and orEmpty leaves no badges; when the flag is absent,
                            // it defaults to true.
                            apiTemplateFormatter.render(it.title) to apiTemplateFormatter.render(it.subtitle)
                        }
                )
            }
            viewState.setCourierInfo(courierInfo)

            // The action buttons and the comment field stay hidden until reasonSelected shows
            // them.
            viewState.setButtonsVisibility(false)
            viewState.setCommentVisible(false)

            logReasonsShow()

        }

        @JvmStatic
        fun handleInitialValidateError(presenter: OrderCancelPresenter, error: Throwable): Any = with(presenter) {
            Logger.error(error) { "Failed to make initial validation" }
            coordinator.orderCancelFailed()
        }

        @JvmStatic
        fun applyLoadedReasons(presenter: OrderCancelPresenter, it: List<CancelReason>): Any = with(presenter) subscribe@{
            // Unlike applyCancelReasons, an empty list here counts as a failure, because the
            // reasons were requested explicitly after the warning was accepted.
            if (it.isEmpty()) {
                coordinator.orderCancelFailed()
                return@subscribe
            }

            reasons.clear()
            reasons.addAll(it)

            // The warning phase left OK enabled, so it is disabled again until a reason is picked.
            okEnabled = false
            viewState.disableOkButton()
            viewState.setTitle(strings.getString(R.string.order_cancel_title))
            viewState.showOkButton(strings.getString(R.string.order_cancel_ok_button_text))
            viewState.showReasons(it.map { it.name })
            viewState.setButtonsVisibility(false)
            viewState.setCommentVisible(false)
            logReasonsShow()

        }

        @JvmStatic
        fun handleLoadReasonListError(presenter: OrderCancelPresenter, it: Throwable): Any = with(presenter) {
            Logger.error(it) { "Failed to get cancel reasons" }
            coordinator.orderCancelFailed()
        }

        /**
         * This callback and onCancelOrderSuccess do the same thing: they log the cancel event with
         * the reason code, which may be null, and then report success.
         */
        @JvmStatic
        fun onValidateOrderCancelSuccess(presenter: OrderCancelPresenter, reason: String?) = with(presenter) {
            logOrderCancel(reason)
            coordinator.orderCancelSuccess()
        }

        @JvmStatic
        fun handleValidateOrderCancelError(presenter: OrderCancelPresenter, error: Throwable): Any = with(presenter) {
            Logger.error(error) { "Failed to validate cancel order" }
            coordinator.orderCancelFailed()
        }

        @JvmStatic
        fun onCancelOrderSuccess(presenter: OrderCancelPresenter, reason: String?) = with(presenter) {
            logOrderCancel(reason)
            coordinator.orderCancelSuccess()
        }

        @JvmStatic
        fun onCancelOrderError(presenter: OrderCancelPresenter, error: Throwable): Any = with(presenter) {
            Logger.error(error) { "Failed to cancel order" }
            coordinator.orderCancelFailed()
        }
    }

    // Fetched order details, used for courier info and analytics
    private var order: OrderDetails? = null

    /**
     * Order matches the names shown in the list; reasonSelected indexes into it directly.
     */
    private var reasons: MutableList<CancelReason> = mutableListOf()
    private var selectedReason: CancelReason? = null
    /**
     * Mirrors the OK button's enabled state; while it is false, okClick returns at once.
     */
    private var okEnabled: Boolean = false
    private var comment: String? = null
    /**
     * Warnings from the most recent server validation; both the terminal-code check and the
     * warning analytics read them.
     */
    private var currentWarnings: MutableList<OrderWarning> = mutableListOf()
    /**
     * Set while the warning from the initial validation is on screen, before any reason is chosen.
     */
    private var isPreReasonSelectWarinigNow = false
    /**
     * Set while the warning returned after validating a chosen reason is on screen.
     */
    private var isPostReasonSelectWarningNow = false

    //region ====== Init ======
    override fun onFirstViewAttach() {
        // The view starts loading with OK disabled and no warning text or courier card, until
        // initialValidate decides what to show.
        viewState.showLoading()
        viewState.setCancelText(strings.getString(R.string.order_cancel_cancel_text))
        viewState.setCommentHint(strings.getString(R.string.order_cancel_comment_hint))
        viewState.disableOkButton()
        viewState.hideText()
        viewState.setCourierInfo(null)
        initialValidate()
    }

    // Loads the order and checks whether it can be cancelled before showing the reasons
    private fun initialValidate() {
        // Loading, storing and validating run before the first observeOnMainSingle, so
        // handleInitialValidateResult touches viewState on the main thread. The second
        // observeOnMainSingle covers the reasons Single it may return.
        orderProvider.loadOrder(orderId)
            .doOnSuccess { order ->
                handleInitialOrderLoaded(this, order)
            }
            .flatMap { order ->
                fetchOrderForCancel(this, order)
            }
            .observeOnMainSingle()
            .flatMap { order ->
                handleInitialValidateResult(this, order)
            }
            .observeOnMainSingle()
            .withProgressSingleDefaults(viewState::showLoading, viewState::hideLoading)
            .subscribe({ reasonList ->
                applyCancelReasons(this, reasonList)
            }, { error ->
                handleInitialValidateError(this, error)
            })
            .disposeBeforeDestroy()
    }
    //endregion

    //region ====== Interaction ======
    fun cancelClick() = coordinator.orderCancelDeclineClick()

    /**
     * The first tap after the pre-reason warning either cancels (terminal warning) or loads
     * reasons. A tap with a reason selected validates it, and the next tap after the post-reason
     * warning cancels with that reason.
     */
    fun okClick() {
        if (!okEnabled) return

        // The flag is cleared first, so the warning is accepted only once even if the reason list
        // then fails to load.
        if (isPreReasonSelectWarinigNow) {
            isPreReasonSelectWarinigNow = false
            val hasTerminalWarning = currentWarnings.any { it.code in terminalWarningCodes }
            if (hasTerminalWarning) {
                cancelOrder()
            } else {
                viewState.hideText()
                loadReasonList()
            }
            return
        }

        val selectedReasonCode = selectedReason?.code

        // With OK enabled but no reason selected, the order is cancelled with no reason and
        // therefore no notes.
        if (selectedReasonCode == null) {
            if (okEnabled) {
                cancelOrder()
            }
            return
        }

        // If the warning is already showing, this tap accepts it and cancels directly. Otherwise
        // the reason is validated first, which may bring up that warning or cancel straight away.
        if (isPostReasonSelectWarningNow) {
            isPostReasonSelectWarningNow = false
            logWarningAccept()
            cancelOrder(selectedReasonCode)
        } else {
            logReasonAccept(selectedReasonCode)
            validateOrderCancel(orderId, selectedReasonCode)
        }
    }

    fun reasonSelected(index: Int) {
        // The index must lie within reasons; an index out of range throws
        // IndexOutOfBoundsException.
        selectedReason = reasons[index]
        viewState.enableOkButton()
        viewState.setButtonsVisibility(true)

        val reason = reasons[index]
        // The comment field is shown only for reasons marked commentable; the comment is sent only
        // for such reasons as well.
        viewState.setCommentVisible(reason.commentable)
        okEnabled = true

        // formType is mapped through FormType.from and sent as the enum constant's name in lower
        // case; it is null when the order or its form type is missing.
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }
        val orderSourceType = order?.orderSourceApplicationType
        val reasonString = selectedReason!!.code

        Analytics.trackEvent(CancelReasonTapped(formType, orderSourceType, reasonString))
    }

    fun onCommentChanged(comment: String) {
        // A blank comment, such as "   ", is stored as null, so no notes are sent for it.
        this.comment = if (comment.isNullOrBlank()) null else comment
    }
    //endregion

    //region ====== Load reasons ======
    private fun loadReasonList() {
        // Called only from okClick, after the pre-reason warning is accepted without a terminal
        // code.
        orderProvider.getOrderCancelReasons(
            orderId
        )
            .map { response ->
                response.cancelReasons.toMutableList()
            }
            .observeOnMainSingle()
            .withProgressSingleDefaults(viewState::showLoading, viewState::hideLoading)
            .subscribe({
                applyLoadedReasons(this, it)
            }, {
                handleLoadReasonListError(this, it)
            })
            .disposeBeforeDestroy()
    }
    //endregion

    //region ====== Actions ======
    /**
     * Performs validation of input data with server.
     *
     * @param orderId ID of order to cancel.
     * @param reason Code of cancel reason.
     */
    private fun validateOrderCancel(orderId: Long, reason: String) {
        // Notes go along only when the code matches a commentable reason; an unknown code or a
        // non-commentable reason sends null.
        orderProvider.validateOrderCancel(
            reason, orderId, reasons.find { it.code == reason }?.let {
                if (it.commentable) comment else null
            }
        )
            .observeOnMainSingle()
            .flatMapCompletable { order ->
                viewState.setCourierInfo(null)
                // Branches the same way as handleInitialValidateResult, but it also hides the
                // reason list on failure and completes instead of emitting a list.
                if (order is ErrorState) {
                    viewState.hideReasons()
                    Logger.error(order.error) { "Failed to validate cancel order" }
                    coordinator.orderCancelFailed()
                    Completable.complete()
                } else {
                    order as OrderSummary
                    val isExpress = order.express
                    if (isExpress == null) {
                        viewState.hideReasons()
                        coordinator.orderCancelFailed()
                        Completable.complete()
                    } else {
                        val items = order.items
                        if (items != null) {
                            currentWarnings.clear()
                            currentWarnings.addAll(items)
                        }

                        val notes = order.notes
                        if (notes != null) {
                            viewState.showText(notes)
                            viewState.hideReasons()
                        } else {
                            viewState.hideText()
                        }

                        if (!isExpress) {
                            viewState.hideReasons()
                            viewState.setTitle(strings.getString(R.string.order_cancel_need_not_available_title))
                            viewState.hideOkButton()
                            Completable.complete()
                        } else {
                            // The fee disclaimer goes on the OK button. A positive amount, e.g.
                            // 150, is formatted into the common disclaimer as "fee"; zero or a
                            // negative amount gives the low-price text; a null total leaves the
                            // button text as it is.
                            val totalPrice = order.totalPrice
                            totalPrice?.let {

                                val text = if (it.amount.isNotZero() && it.amount.isPositive()) {
                                    strings.formatString(
                                        R.string.order_cancel_disclaimer_common, mapOf(
                                            "fee" to currencyFormatUtils.formatMoney(it)
                                        )
                                    )
                                } else {
                                    strings.getString(R.string.order_cancel_disclaimer_low_price)
                                }

                                viewState.showOkButton(text)
                            }

                            // With notes, the post-reason warning is shown and the next OK tap
                            // cancels with this reason. Without notes, the cancel request is sent
                            // at once.
                            if (notes != null) {
                                viewState.setTitle(strings.getString(R.string.order_cancel_title_warning))
                                isPostReasonSelectWarningNow = true
                                logWarningShow()
                                Completable.complete()
                            } else {
                                // ignoreElement discards the response, so only completion matters;
                                // an error here reaches handleValidateOrderCancelError.
                                orderProvider.requestCancelOrder(
                                    id = orderId,
                                    reason = reason,
                                    notes = reasons.find { it.code == reason }?.let {
                                        if (it.commentable) comment else null
                                    }
                                ).ignoreElement()
                                    .observeOnMainCompletable()
                                    .doOnComplete {
                                        onValidateOrderCancelSuccess(this, reason)
                                    }
                            }
                        }
                    }
                }
            }
            .withProgressCompletableDefaults(viewState::showLoading, viewState::hideLoading)
            .subscribe({
            }, { error ->
                handleValidateOrderCancelError(this, error)
            })
            .disposeBeforeDestroy()
    }

    // Cancels order
    private fun cancelOrder(reason: String? = null) {
        // With a null reason, find matches only a reason whose code is also null, so notes are
        // normally omitted.
        orderProvider.requestCancelOrder(
            id = orderId,
            reason = reason,
            notes = reasons.find { it.code == reason }?.let {
                if (it.commentable) comment else null
            }
        ).ignoreElement().observeOnMainCompletable()
            .withProgressCompletableDefaults(viewState::showLoading, viewState::hideLoading)
            .subscribe({
                onCancelOrderSuccess(this, reason)
            }, { error ->
                onCancelOrderError(this, error)
            })
            .disposeBeforeDestroy()
    }
    //endregion

    //region ===== Analytics ======
    private fun logOrderCancel(reason: String? = null) {
        // The source type and form type come from the stored order and are null if it was never
        // loaded.
        val orderSourceApplicationType = order?.orderSourceApplicationType
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }

        Analytics.trackEvent(
            OrderCancelEvent(formType, orderSourceApplicationType, reason)
        )
    }

    private fun logReasonAccept(reason: String) {
        // Sent when a reason is confirmed and before it is validated, so the event fires even if
        // validation then fails.
        val orderSourceApplicationType = order?.orderSourceApplicationType
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }

        Analytics.trackEvent(
            CancelReasonAccepted(formType, orderSourceApplicationType, reason)
        )
    }

    private fun logReasonsShow() {
        // Fires each time the reason list is shown, whether from initial validation or after the
        // warning.
        val orderSourceApplicationType = order?.orderSourceApplicationType
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }

        Analytics.trackEvent(
            OrderDetailsCancelPopupShownEvent(formType, orderSourceApplicationType)
        )
    }

    private fun logWarningAccept() {
        val orderSourceApplicationType = order?.orderSourceApplicationType
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }

        val triggeredWarnings = currentWarnings
        // No warnings gives null, two or more give "multiple", and exactly one gives its own code;
        // e.g. [A] sends A's code, while [A, B] sends "multiple".
        val warningCode = when {
            triggeredWarnings.isEmpty() -> null
            triggeredWarnings.size > 1 -> "multiple"
            else -> triggeredWarnings.first().code
        }
        // The event is marked as having a fee if any warning carries a penalty amount; here it is
        // passed as a Boolean.
        val hasFee = triggeredWarnings.any { it.penaltyAmount != null }

        Analytics.trackEvent(
            OrderDetailsCancelWarningAcceptedEvent(formType, orderSourceApplicationType, hasFee, warningCode)
        )
    }

    private fun logWarningShow() {
        val orderSourceApplicationType = order?.orderSourceApplicationType
        val formType = order?.formType?.let { OrderFormEvents.FormType.from(it).name.lowercase() }

        val triggeredWarnings = currentWarnings
        val warningCode = when {
            triggeredWarnings.isEmpty() -> null
            triggeredWarnings.size > 1 -> "multiple"
            else -> triggeredWarnings.first().code
        }
        // Unlike logWarningAccept, hasFee is passed to this event as the string "True" or "False".
        val hasFee = if (triggeredWarnings.any { it.penaltyAmount != null }) "True" else "False"

        Analytics.trackEvent(
            CancelWarningShown(formType, orderSourceApplicationType, hasFee, warningCode)
        )
    }
    //endregion
}
