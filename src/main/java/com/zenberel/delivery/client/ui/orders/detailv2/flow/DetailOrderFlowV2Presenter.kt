/*
 * Presenter for an order detail screen. It keeps one order in sync by subscribing to the
 * provider's stream for that order and then requesting it once, showing a loading state during the
 * request. Each successful request picks the inner screen to show from the availability flag and
 * the order status, then may offer tips or a promotion and a permission hint. Failures become one
 * of two error screens. Handlers from the map, details, messages, legend, cancel and maintenance
 * screens come back here, and most of them read `order`, so they need the stream to have delivered
 * it first.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderDetailsActions
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderDetailsListener
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorActions
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendActions
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapActions
import com.zenberel.delivery.client.ui.orders.detailv2.messages.DetailOrderMessagesActions
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import g4.m_2
import java.io.File
import kotlin.properties.Delegates
import logging.logError
import maintenance.MaintenanceProviderContract
import moxy.InjectViewState
import permissions.PermissionProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.normalize
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.model.white_label.WhitelabelService
import ru.mibetec.client.ui.cancel_order.CancelOrderActions
import ru.mibetec.client.ui.cancel_order.CancelOrderStrings
import ru.mibetec.client.ui.cloudtips.CloudTipResult
import ru.mibetec.client.ui.maintenance_mode.MaintenanceModeActions
import ru.mibetec.client.ui.white_label.WhiteLabelResult
import ru.mibetec.client.ui.white_label.promotion.PromotionResult
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.CourierTipsEvent
import ru.mibetec.model.analytics.events.CourierTipsEvents
import ru.mibetec.model.analytics.events.CourierTipsStatusEvent
import ru.mibetec.model.analytics.events.CourierTipsSuccessEvent
import ru.mibetec.model.analytics.events.OrderPointOpenedEvent
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.compose_order.ZenreRixFormProvider
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderProvider2
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderPoint
import ru.mibetec.ui.debtorders.Coordinator
import schedulers.scheduler
import text.StringProvider
import tips.TipsStrings

/**
 * `isOrderUnavailable` takes priority over the order status when the inner screen is chosen.
 * `canShowPromotion` gates both the cloud-tip offer and the promotion.
 */
@InjectViewState
internal class DetailOrderFlowV2Presenter(
    innerRouter: m_2,
    private val screenFactory: ScreenFactory,
    private val orderProvider: OrderProvider2,
    private val maintenanceProviderContract: MaintenanceProviderContract,
    private val zenreRixProvider: ZenreRixFormProvider,
    private val orderId: Order.Id,
    private val canShowPromotion: Boolean,
    private val isOrderUnavailable: Boolean,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigProvider2,
    private val whiteLabelProvider: WhitelabelService,
    private val permissionProvider: PermissionProvider
) : BaseMoxyFlowPresenter<DetailOrderV2View>(innerRouter),
    DetailOrderMapActions,
    DetailOrderDetailsActions,
    DetailOrderMessagesActions,
    DetailOrderDetailsListener,
    DetailOrderErrorActions,
    DetailOrderLegendActions,
    CancelOrderActions,
    MaintenanceModeActions,
    Coordinator {

    /**
     * Only the `observeById` subscription sets this. Reading it before the first emission throws
     * `IllegalStateException`, and that is why `showPromoIfNeeded` wraps the read in
     * `runCatching`.
     */
    override var order: Order by Delegates.notNull()
        private set
    /**
     * Holds the last error screen that was routed to. The stream resets it to null on each
     * emission, so the next failure shows its screen again.
     */
    private var error: DetailOrderError? = null
    /**
     * Holds the points listed by `showRouteList`, without the first one. `onPointClick` looks up
     * points here by position and then clears the list, so each listing serves one click.
     */
    private var orderItems: List<OrderPoint>? = null

    /**
     * Unless the order is marked unavailable, this reads `order.status`, so it relies on `order`
     * already being set. COMPLETED and CANCELED both lead to the finished screen, and every other
     * status leads to the active one.
     */
    private fun updateActions() {
        if (isOrderUnavailable) {
            router.g(screenFactory.orderScreen(orderId))
        } else {
            when (order.status) {
                Order.Status.COMPLETED, Order.Status.CANCELED ->
                    router.g(screenFactory.finishedOrderScreen())
                else -> router.g(screenFactory.activeOrderScreen())
            }
        }

        // These run only after the inner screen has been routed, and on every successful fetch,
        // including reloads.
        showPromoIfNeeded()
        maybeShowPermissionHint()
    }

    private fun maybeShowPermissionHint() {
        if (!permissionProvider.isPermissionGranted() &&
            permissionProvider.isHintRequired(CallerType.DETAILS_ORDERS_FRAGMENT)
        ) {
            viewState.showPermissionHint()
        }
    }

    /**
     * A successful fetch only triggers `updateActions`; the emitted value is not read here. An
     * error goes through `handleError`, the same path the stream uses.
     */
    private fun fetchOrder() {
        addDisposable(
            orderProvider.getById(orderId)
                .E(scheduler())
                .compose(
                    DelayedProgressSingleTransformer(
                        { viewState.showLoading() },
                        { viewState.hideLoading() }
                    )
                )
                .subscribe({
                    updateActions()
                }, {
                    handleError(it)
                })
        )
    }

    private fun handleError(throwable: Throwable) {
        // A non-`ApiException`, or an `ApiException` with no NO_CONNECTION entry, counts as a
        // generic failure.
        val hasNoConnection = (throwable as? ApiException)
            ?.apiErrors
            ?.any { it.type == ApiErrorType.NO_CONNECTION } ?: false
        val error = if (hasNoConnection) {
            DetailOrderError.NO_INTERNET
        } else {
            DetailOrderError.SOMETHING_WENT_WRONG
        }
        // Repeats are suppressed. Two NO_CONNECTION failures in a row route only once, while a
        // NO_CONNECTION failure followed by a generic one routes twice.
        if (error != this.error) {
            this.error = error
            router.g(
                screenFactory.errorScreen(error)
            )
        }
    }

    private fun showCancelDialog() {
        viewState.showCancelDialog(
            screenFactory.cancelScreen(order)
        )
    }

    private fun showPromoIfNeeded() {
        if (!canShowPromotion) return

        val cloudTip = appConfigProvider.current().cloudTipsConfig()
        // A cloud tip wins when it is configured, enabled and available to the user. The promotion
        // is shown only when no tip is offered.
        if (cloudTip != null && cloudTip.isEnabled() && appConfigProvider.user().isTipsAvailable()) {
            viewState.showCloudTip(cloudTip, orderId)
        } else if (runCatching { order }.getOrNull() != null && whiteLabelProvider.isPromotionAvailable()) {
            // Reading order throws while it has not been received yet
            viewState.showPromotion()
        }
    }

    override fun showFile(file: File) = viewState.showFile(file)

    override fun onActionClick() {
        router.f(screenFactory.actionScreen())
    }

    /**
     * With points A(index 0), B(index 1) and C(index 2), the view gets (2,"B") and (3,"C"), and
     * `orderItems` becomes [B, C]. `index` and `name` must not be null.
     */
    override fun showRouteList() {
        val orderItems = mutableListOf<Pair<Int, String>>()
        // Исключаем из списка точек самую первую
        val points = mutableListOf<OrderPoint>()
        for (point in order.points.subList(1, order.points.size)) {
            orderItems.add(Pair(point.index!! + 1, point.name!!))
            points.add(point)
        }
        this.orderItems = points.toList()
        viewState.showRoutePoints(orderItems.toList())
    }

    override fun repeatOrder() {
        // Under maintenance, no compose request is made and the maintenance screen is shown
        // instead.
        if (maintenanceProviderContract.isUnderMaintenance(UseCase.ON_CREATE_ORDER)) {
            viewState.showMaintenance(
                screenFactory.maintenanceScreen(UseCase.ON_CREATE_ORDER)
            )
        } else {
            addDisposable(
                zenreRixProvider
                    .compose(
                        ZenreRixOrigin.CLONE,
                        orderId
                    )
                    .v(scheduler())
                    .subscribe({
                        // The view gets the presenter's current `order`, not a value from the
                        // compose result.
                        viewState.showCloneOrder(order)
                    }, {
                        handleError(it)
                    })
            )
        }
    }

    override fun onTipsClick() {
        Analytics.trackEvent(
            CourierTipsEvent(
                order.contact?.phone.toString(),
                orderId.toString(),
                CourierTipsEvents.EntryPoint.DETAILED_ORDER
            )
        )
        viewState.showTipsDialog()
    }

    override fun onMessagesClick() = viewState.showMessagesDialog()
    override fun showAdditionalActions() {
        viewState.showAdditionalActions(
            buildList {
                if (order.canRepeat) add(AdditionalAction.REPEAT)
                if (order.canCancel) add(AdditionalAction.CANCEL)
            }
        )
    }

    override fun onCloseClick() = viewState.close()
    override fun onEditOrder() {
        addDisposable(
            zenreRixProvider
                .compose(
                    ZenreRixOrigin.EDIT,
                    orderId
                )
                .v(scheduler())
                .subscribe({
                    viewState.showEditOrder(order)
                }, {
                    handleError(it)
                })
        )
    }

    override fun onOrderClick(orderId: Order.Id) {
        router.f(screenFactory.orderScreen(orderId))
    }

    override fun onRetryClick() = viewState.hideError()
    /**
     * The error is hidden before the message is shown, and then a silent refresh runs.
     * `onOrderCanceled` follows the same order with an info message instead.
     */
    override fun showFailureAndRefresh() {
        viewState.hideError()
        viewState.showMessage(strings.getString(CancelOrderStrings.ORDER_UPDATE_FAILED))
        forceUpdateOrder()
    }

    override fun showMessage(message: String) = viewState.showMessage(message)
    override fun onOrderCanceled() {
        viewState.hideError()
        viewState.showInfo(strings.getString(CancelOrderStrings.ORDER_CANCELED))
        forceUpdateOrder()
    }

    /**
     * The reload path shows the loading state and routes again on success, unlike
     * `forceUpdateOrder`.
     */
    override fun onReload() = fetchOrder()
    override fun onBackClick() = router.d()
    override fun showInfo(message: String) = viewState.showInfo(message)
    override fun onClose() = router.d()
    override fun onNavigateBack() = router.d()
    /**
     * Only CANCEL and REPEAT act; any other value is ignored. REPEAT goes through the same
     * maintenance check as a direct repeat.
     */
    fun onAdditionalAction(item: AdditionalAction) {
        when (item) {
            AdditionalAction.CANCEL -> showCancelDialog()
            AdditionalAction.REPEAT -> repeatOrder()
            else -> Unit
        }
    }

    /**
     * `index` refers to the trimmed list from `showRouteList`. In the A/B/C example, index 0 opens
     * B's photo, and an index outside the list, or no prior listing, does nothing. `photoUrl` must
     * not be null.
     */
    fun onPointClick(index: Int) {

        val orderItems = this.orderItems
        if (orderItems != null && index in orderItems.indices) {
            val point = orderItems[index]
            val orderNumber = order.id.toString()
            val orderStatus = normalize(order.status.toString())

            Analytics.trackEvent(
                OrderPointOpenedEvent(
                    orderNumber,
                    orderStatus,
                    order.number,
                    point.type.toString(),
                    orderItems.indexOf(point)
                )
            )
            viewState.showPointPhoto(point.photoUrl!!)
        }

        // The list is cleared whether or not a point matched, so a later click needs a fresh
        // `showRouteList`.
        this.orderItems = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The subscription starts before the first fetch, so the stream is already in place when
        // the fetch begins.
        addDisposable(
            orderProvider.observeById(orderId)
                .subscribe({
                    error = null
                    order = it
                }, { error ->
                    handleError(error)
                })
        )

        fetchOrder()
    }

    override fun showImage(imageUrl: String) = viewState.showImage(imageUrl)

    override fun onOrderOpen(orderId: Order.Id) {
        router.f(screenFactory.orderScreen(orderId))
    }

    /**
     * Unlike the failed and pending handlers, this one takes a raw `Long` id. Every handler
     * refreshes the order before it logs its event.
     */
    fun onTipSuccess(orderId: Long) {
        forceUpdateOrder()
        Analytics.trackEvent(
            CourierTipsSuccessEvent(
                order.contact?.phone.toString(),
                orderId.toString(),
                CourierTipsEvents.EntryPoint.DETAILED_ORDER,
            )
        )
        viewState.showTipSuccess(
            strings.getString(TipsStrings.TIP_SUCCESS_TITLE),
            strings.getString(TipsStrings.TIP_SUCCESS_TEXT)
        )
    }

    fun onTipFailed(orderId: Order.Id) {
        forceUpdateOrder()
        Analytics.trackEvent(
            CourierTipsStatusEvent(
                order.contact?.phone.toString(),
                orderId.toString(),
                CourierTipsEvents.EntryPoint.DETAILED_ORDER
            )
        )
        viewState.showInfo(strings.getString(TipsStrings.TIP_FAILED))
    }

    fun onTipPending(orderId: Order.Id) {
        forceUpdateOrder()
        Analytics.trackEvent(
            CourierTipsStatusEvent(
                order.contact?.phone.toString(),
                orderId.toString(),
                CourierTipsEvents.EntryPoint.DETAILED_ORDER
            )
        )

        viewState.showTipPending(strings.getString(TipsStrings.TIP_PENDING))
    }

    fun onTipResult(result: CloudTipResult) {
        when (result) {
            is CloudTipResult.Success -> {
                onTipSuccess(result.orderId)
            }
            is CloudTipResult.Failed -> {
                // A failed result with PENDING status is shown as pending, and any other status
                // counts as a failure. The raw id is wrapped into `Order.Id` for both paths.
                when (result.status) {
                    TipPaymentStatus.PENDING -> onTipPending(Order.Id(result.orderId))
                    else -> onTipFailed(Order.Id(result.orderId))
                }
            }
        }
    }

    override fun onNoOp() {
        router.e()
    }

    override fun onPromoClick() = router.f(
        screenFactory.promotionScreen()
    )

    override fun openUrl(url: String) {
        router.f(screenFactory.urlScreen(url))
    }

    /**
     * The promotion loading state is always hidden, but only a success shows a result, built from
     * the current `order`.
     */
    fun onPromotionResult(result: PromotionResult) {
        viewState.hidePromotionLoading()
        when (result) {
            is PromotionResult.Success -> {
                viewState.showPromotionResult(
                    order
                )
            }
            else -> Unit
        }
    }

    fun onWhiteLabelResult(result: WhiteLabelResult) {
        viewState.onWhiteLabelUpdated()
    }

    fun noOp() {}

    /**
     * This refresh shows no loading state and ignores the fetched value. A failure is only logged
     * and never reaches `handleError` or the error screens.
     */
    fun forceUpdateOrder() {
        orderProvider.getById(orderId)
            .subscribe({}, {
                logError(it) { "Failed to update order" }
            })
    }
}
