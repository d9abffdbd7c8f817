/*
 * Runs the order-details flow for one orderId. On first attach it subscribes to updates for that
 * order, storing each one in order and clearing any recorded error, and then loads the order
 * behind a progress indicator. A successful load chooses the inner root screen and may then show a
 * popup and the notification permission dialog. A failed load swaps in an error screen of the
 * matching kind. The remaining methods handle callbacks from child screens and dialogs by
 * navigating through innerRouter, sending commands to viewState, tracking analytics events, and
 * preparing edit or repeat orders through zenreRixProvider.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import app.analytics.Analytics
import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderContract
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderCallbacks
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.RetryListener
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendOrderHolder
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapNavigator
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesHost
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import app.zenrerix.ZenreRixProvider
import app.reflection.OrderPropertyDelegateImpl
import app.delivery.model.Address
import app.delivery.model.OrderIdParams
import app.analytics.events.Failure
import app.analytics.events.Opened
import app.analytics.events.RepeatOrderPressedEvent
import app.analytics.events.Success
import app.analytics.events.TrackingLinkSharingOpenedEvent
import java.io.File
import java.util.Locale
import app.localization.Strings
import logging.Logger
import maintenance.MaintenanceProvider
import app.nav.ScreenRouter
import app.ui.mapping.PermissionProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.ui.cancel_order.OrderCancelCallback
import ru.mibetec.client.ui.cloudtips.CloudTipsFail
import ru.mibetec.client.ui.cloudtips.CloudTipsState
import ru.mibetec.client.ui.cloudtips.Complete
import ru.mibetec.client.ui.maintenance_mode.MaintenanceActionListener
import ru.mibetec.client.ui.white_label.promotion.PromotionEventBase
import ru.mibetec.client.ui.white_label.promotion.PromotionEventFirst
import ru.mibetec.client.ui.white_label.promotion.PromotionEventSecond
import ru.mibetec.model.analytics.events.CourierTipsEvents
import ru.mibetec.model.analytics.events.OrderDetailsEvents
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.ui.debtorders.DebtOrdersListener
import app.alvovik.WhiteLabelProvider

/**
 * orderId fixes the order for the whole flow. popupsAllowed gates showPopupsIfNeeded. toMessages
 * makes the messages screen the first screen, whatever the order status.
 */
class DetailOrderFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactory: ScreenFactory,
    private val orderProvider: OrderListener,
    private val maintenanceProviderContract: MaintenanceProvider,
    private val zenreRixProvider: ZenreRixProvider,
    private val orderId: Long,
    private val popupsAllowed: Boolean,
    private val toMessages: Boolean,
    private val strings: Strings,
    private val appConfigProvider: AppConfigProvider,
    private val whiteLabelProvider: WhiteLabelProvider,
    private val permissionProvider: PermissionProvider,
) : BaseMoxyFlowPresenter<DetailOrderView>(innerRouter), DetailOrderMapNavigator, DetailOrderContract,
    OrderMessagesHost, FullscreenDetailOrderCallbacks, RetryListener, DetailOrderLegendOrderHolder,
    OrderCancelCallback,
    MaintenanceActionListener, DebtOrdersListener {

    /**
     * Every read and write of order goes through this delegate.
     */
    private val orderDelegate = OrderPropertyDelegateImpl()

    /**
     * The setter is private, and in this class it is called only from the updates subscriber in
     * onFirstViewAttach.
     */
    override var order: OrderDetails by orderDelegate
        private set

    /**
     * This holds the kind of error screen currently shown. A repeated failure of the same kind
     * then doesn't replace it. A received order update resets it to null.
     */
    private var currentError: DetailOrderError? = null

    /**
     * onShareTrackingLinkClicked fills this list, and onAddressTrackingLinkClicked reads it and
     * resets it. Positions from the addresses screen index into it, because both lists come from
     * the same filtered addresses in the same order.
     */
    private var currentShareLinkAddresses: List<Address>? = null

    /**
     * toMessages wins over status. Otherwise a COMPLETED or CANCELED order gets the technical
     * screen, and any other status gets the note list.
     */
    private fun appendScreen() {
        if (toMessages) {
            innerRouter.backAndReplace(com.zenberel.delivery.client.ui.orders.details.messages.OrderScreenFactory(orderId))
        } else {
            when (order.status) {
                Order.Status.COMPLETED,
                Order.Status.CANCELED,
                -> innerRouter.backAndReplace(screenFactory.OrderTechnicalScreenFactory(orderId))
                else -> innerRouter.backAndReplace(screenFactory.NoteListFactory(orderId))
            }
        }
        // These run after every successful fetchOrder, retries included, so each check is made
        // again on each success.
        showPopupsIfNeeded()
        checkNotificationsPermission()
    }

    /**
     * The dialog is requested only when notifications aren't granted and the dialog hasn't been
     * shown before for DETAILS_ORDERS_FRAGMENT.
     */
    private fun checkNotificationsPermission() {
        val areNotificationsEnabled = permissionProvider.isPermissionGranted()
        if (areNotificationsEnabled) {
            return
        }

        if (!permissionProvider.wasDialogShown(CallerType.DETAILS_ORDERS_FRAGMENT)) {
            viewState.showNotificationPermissionDialog()
        }
    }

    private fun fetchOrder() {
        // The loaded value is ignored on success. appendScreen reads order, which only the
        // observeOrderUpdates subscriber assigns. The loading indicator brackets the request,
        // callbacks run after observeOnMainSingle, and the subscription is disposed with the
        // presenter.
        orderProvider.loadOrder(orderId)
            .observeOnMainSingle()
            .withProgressSingleDefaults(
                showProgress = viewState::showLoading,
                hideProgress = viewState::hideLoading,
            )
            .subscribe(
                { appendScreen() },
                { handleOrderLoadError(it) },
            )
            .disposeBeforeDestroy()
    }

    /**
     * noInternet is true only when the throwable is an ApiException with at least one
     * NO_CONNECTION error. For example, an ApiException holding only other error types, or any
     * other exception, maps to SOMETHING_WENT_WRONG.
     */
    private fun handleOrderLoadError(throwable: Throwable) {
        val noInternet = (throwable as? ApiException)?.apiErrors?.firstOrNull {
            it.apiErrorType == ApiErrorType.NO_CONNECTION
        } != null
        val newError = when {
            noInternet -> DetailOrderError.NO_INTERNET
            else -> DetailOrderError.SOMETHING_WENT_WRONG
        }
        // Two NO_INTERNET failures in a row replace the screen once. After an update clears
        // currentError, the next failure shows its screen again.
        if (newError == currentError) {
            return
        }
        currentError = newError
        innerRouter.backAndReplace(screenFactory.RestoreOrderErrorFragmentFactory(newError))
    }

    /**
     * A Complete with PENDING status counts as pending, a Complete with any other status counts as
     * success, and a CloudTipsFail counts as an error. The orderId passed on comes from the
     * result, not from the presenter.
     */
    private fun handleQuaroTecResult(result: CloudTipsState) {
        when (result) {
            is Complete -> {
                val orderId = result.orderId
                if (result.status == TipPaymentStatus.PENDING) onTipsPending(orderId)
                else onTipsSuccess(orderId)
            }
            is CloudTipsFail -> onTipsError(result.orderId)
        }
    }

    private fun onCancelClicked() {
        viewState.showOrderCancel(ru.mibetec.client.ui.cancel_order.CancelOrderPanelProvider(order))
    }

    /**
     * The NPS survey needs three things: a server survey, isTimeToShowNpsSurvey, and the client
     * flag, which defaults to false. If any one is missing, for example the flag is off, the
     * promotion branch is tried instead.
     */
    private fun showPopupsIfNeeded() {
        if (!popupsAllowed) return

        val npsSurvey = appConfigProvider.getAppServerConfig().npsSurvey
        when {
            // Уведомления о важной информации имеют высший приоритет
            // А именно NpsSurvey
            npsSurvey != null &&
                npsSurvey.isTimeToShowNpsSurvey &&
                appConfigProvider.getAppClientConfig().getBoolean("is_nps_survey_enabled", false) -> {
                viewState.showNpsSurvey(npsSurvey, orderId)
            }
            // Уведомления об акциях на SDK
            else -> {
                order
                if (whiteLabelProvider.shouldShowPromotion()) {
                    viewState.showAlvoVik()
                }
            }
        }
    }

    override fun backClick() {
        innerRouter.goBack()
    }

    /**
     * The result is discarded and failures are only logged. This runs after tip and cancellation
     * outcomes so the order is refreshed.
     */
    @SuppressLint("CheckResult")
    fun forceUpdateOrder() {
        orderProvider.loadOrder(orderId)
            .subscribe({ }, { Logger.logError(it) { "Failed to update order" } })
    }

    /**
     * This pushes the messages screen with forward, while appendScreen uses backAndReplace.
     */
    override fun fromMapToOrderMessages(orderId: Long) {
        innerRouter.forward(com.zenberel.delivery.client.ui.orders.details.messages.OrderScreenFactory(orderId = orderId))
    }

    override fun maintenanceActionButtonClick() {
        viewState.hideMaintenance()
    }

    fun onAdditionalActionSelected(item: AdditionalAction) {
        when (item) {
            AdditionalAction.CANCEL -> onCancelClicked()
            // Passing true records the repeat source as DETAILS_ACTION in the analytics event.
            AdditionalAction.REPEAT -> onRepeatClicked(true)
        }
    }

    override fun onAdditionalActionsClicked() {
        // REPEAT is listed before CANCEL. The list may be empty when neither applies. As on the
        // details screen, an order that can't be edited can be repeated.
        val actions = mutableListOf<AdditionalAction>()
        if (!order.isEditable) {
            actions.add(AdditionalAction.REPEAT)
        }
        if (order.isCancelable) {
            actions.add(AdditionalAction.CANCEL)
        }
        viewState.showAdditionalActionsDialog(actions.toList())
    }

    /**
     * This does nothing if no list is stored. The stored list is cleared either way, so a second
     * tap needs a new onShareTrackingLinkClicked first. The status is lowercased with Locale.ROOT
     * so the event text doesn't depend on the device locale.
     */
    fun onAddressTrackingLinkClicked(position: Int) {
        currentShareLinkAddresses?.let { addresses ->
            val address = addresses[position]
            Analytics.trackEvent(
                TrackingLinkSharingOpenedEvent(
                    order.id.toString(),
                    order.status.toString().lowercase(Locale.ROOT),
                    order.orderSourceApplicationType,
                    address.id.toString(),
                    addresses.indexOf(address),
                ),
            )
            // The non-null assertion holds because onShareTrackingLinkClicked kept only addresses
            // with a trackingUrl.
            viewState.shareTrackingLink(address.trackingUrl!!)
        }
        currentShareLinkAddresses = null
    }

    override fun onDetailFullscreenBackPressed() {
        innerRouter.goBack()
    }

    override fun onEditClicked() {
        zenreRixProvider.prepareOrder(ZenreRixOrigin.EDIT, OrderIdParams(orderId))
            .observeOnMainCompletable()
            .subscribe(
                { viewState.openEditOrderScreen(order) },
                { Logger.logError(it) { "Failed to prepare order for editing" } },
            )
            .disposeBeforeDestroy()
    }

    /**
     * The updates subscription is made before fetchOrder, because appendScreen, which runs after
     * the load succeeds, reads order.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderProvider.observeOrderUpdates(orderId)
            .subscribe(
                {
                    // Clearing the error on each update lets a later failure show its error screen
                    // even if it is the same kind as before.
                    currentError = null
                    order = it
                },
                {
                    // Stream errors take the same path as load failures, including the duplicate
                    // check.
                    handleOrderLoadError(it)
                },
            )
            .disposeBeforeDestroy()
        fetchOrder()
    }

    override fun onMapBackPressed() {
        // Back from the map returns to the root of the inner router, while the other back handlers
        // go back one step.
        innerRouter.resetToRoot()
    }

    override fun onMessagesBackPressed() {
        innerRouter.goBack()
    }

    override fun onMessagesPressed(orderId: Long) {
        innerRouter.forward(com.zenberel.delivery.client.ui.orders.details.messages.OrderScreenFactory(orderId = orderId))
    }

    override fun onPaymentInstructionPressed(url: String) {
        innerRouter.forward(screenFactory.PaymentInstructionScreen(url))
    }

    override fun onPaymentStatusClicked() {
        innerRouter.forward(screenFactory.NotePaymentFragmentFactory(orderId))
    }

    override fun onRateClicked() {
        viewState.showRateScreen()
    }

    /**
     * The event is tracked before the maintenance check, so a repeat blocked by maintenance is
     * still counted. isAction is false for the details button and true from the actions dialog.
     */
    override fun onRepeatClicked(isAction: Boolean) {
        Analytics.trackEvent(
            RepeatOrderPressedEvent(
                repeatOrderId = orderId.toString(),
                source = if (isAction) {
                    OrderDetailsEvents.RepeatSource.DETAILS_ACTION
                } else {
                    OrderDetailsEvents.RepeatSource.DETAILS_BUTTON
                },
            ),
        )
        if (maintenanceProviderContract.isUnderMaintenance(UseCase.ON_CREATE_ORDER)) {
            viewState.showMaintenance(ru.mibetec.client.ui.maintenance_mode.MaintenanceFragmentFactory(UseCase.ON_CREATE_ORDER))
            return
        }
        // The repeat screen opens only after the CLONE preparation completes, and it gets the
        // order as stored at that moment. A failure is only logged.
        zenreRixProvider.prepareOrder(ZenreRixOrigin.CLONE, OrderIdParams(orderId))
            .observeOnMainCompletable()
            .subscribe(
                { viewState.openRepeatOrderScreen(order) },
                { Logger.logError(it) { "Failed to prepare order for repeat" } },
            )
            .disposeBeforeDestroy()
    }

    /**
     * Retry runs the whole load again, so a success picks the root screen and reruns the popup and
     * permission checks.
     */
    override fun onRetryPressed() {
        fetchOrder()
    }

    override fun onShareTrackingLinkClicked() {
        // Addresses without a trackingUrl are left out. Labels are 1-based, so sequence 0 shows as
        // 1. sequence and addressString are asserted non-null for every address kept.
        val addresses = order.addresses.filter { it.trackingUrl != null }
        val addressStrings = addresses.map { (it.sequence!! + 1) to it.addressString!! }
        currentShareLinkAddresses = addresses.toList()
        viewState.openAddressesScreen(addressStrings.toList())
    }

    override fun onTipsClicked() {
        // Without a courier the id is null, and its toString yields "null" in the event.
        val request = order.courier?.id
        Analytics.trackEvent(
            Opened(request.toString(), orderId.toString(), CourierTipsEvents.EntryPoint.DETAILED_ORDER),
        )
        viewState.showQuaroTec()
    }

    /**
     * forceUpdateOrder is started before the event is built. The event uses the orderId from the
     * tips result and the courier id from the current order.
     */
    fun onTipsError(orderId: Long) {
        forceUpdateOrder()
        val request = order.courier?.id
        Analytics.trackEvent(
            Failure(request.toString(), orderId.toString(), CourierTipsEvents.EntryPoint.DETAILED_ORDER),
        )
        viewState.showCloudTipsErrorMessage(
            strings.getString(R.string.detail_order_flow_1),
            strings.getString(R.string.detail_order_flow_2),
        )
    }

    /**
     * A pending payment is tracked with the same Success event as a completed one. Only the
     * message shown differs.
     */
    fun onTipsPending(orderId: Long) {
        forceUpdateOrder()
        val request = order.courier?.id
        Analytics.trackEvent(
            Success(request.toString(), orderId.toString(), CourierTipsEvents.EntryPoint.DETAILED_ORDER),
        )
        viewState.showNeutralMessage(strings.getString(R.string.detail_order_flow_pending_message))
    }

    /**
     * The tips screen is closed before the result is handled, whatever the outcome.
     */
    fun onTipsResult(result: CloudTipsState) {
        viewState.closeQuaroTec()
        handleQuaroTecResult(result)
    }

    fun onTipsSuccess(orderId: Long) {
        forceUpdateOrder()
        val request = order.courier?.id
        Analytics.trackEvent(
            Success(request.toString(), orderId.toString(), CourierTipsEvents.EntryPoint.DETAILED_ORDER),
        )
        viewState.showSuccessMessage(strings.getString(R.string.detail_order_flow_success_message))
    }

    /**
     * PromotionEventFirst only closes the promotion. PromotionEventSecond also opens the signature
     * screen with the current order.
     */
    fun onAlvoVikResult(result: PromotionEventBase) {
        viewState.closeAlvoVik()
        when (result) {
            is PromotionEventFirst -> Unit
            is PromotionEventSecond -> viewState.showWhiteLabelSignature(order)
        }
    }

    fun onWhiteLabelSignatureResult() {
        viewState.closeWhiteLabelSignature()
    }

    override fun openImage(imageUrl: String) {
        viewState.openImage(imageUrl)
    }

    override fun openLegend() {
        innerRouter.forward(screenFactory.DetailOrderLegendFragmentFactory())
    }

    override fun openPdfDocument(file: File) {
        viewState.openPdfDocument(file)
    }

    override fun orderCancelDeclineClick() {
        viewState.hideOrderCancel()
    }

    /**
     * The panel is hidden and the order refreshed, so the view shows the order's current state
     * after the failed cancel.
     */
    override fun orderCancelFailed() {
        viewState.hideOrderCancel()
        viewState.showErrorMessage(strings.getString(R.string.failed_to_cancel_order))
        forceUpdateOrder()
    }

    /**
     * This mirrors orderCancelFailed, showing the success text instead of the error text.
     */
    override fun orderCancelSuccess() {
        viewState.hideOrderCancel()
        viewState.showSuccessMessage(strings.getString(R.string.order_cancelation_status))
        forceUpdateOrder()
    }

    override fun showErrorMessage(message: String) {
        viewState.showErrorMessage(message)
    }

    override fun showSuccessMessage(message: String) {
        viewState.showSuccessMessage(message)
    }

    fun tipsDialogDismissed() {}
}
