/*
 * Drives the fullscreen order detail flow. On first view attach it fills the header from the
 * coordinator's current order, subscribes to updates for that order so the header can refresh, and
 * replaces the inner screen with the detail screen in fullscreen mode. Back and message taps are
 * passed to the coordinator, which also supplies the order on every read. Height reports from the
 * details top block are accepted and ignored.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import app.localization.Strings
import com.zenberel.delivery.client.R
import logging.Logger
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.OrderDetails

class FullscreenDetailOrderFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: DetailOrderMarker,
    private val coordinator: FullscreenDetailOrderCallbacks,
    private val strings: Strings,
    private val orderProvider: OrdersRepository,
) : BaseMoxyFlowPresenter<FullscreenDetailOrderView>(innerRouter), DetailsTopBlockHeightListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The order id is read once here, so later changes to the coordinator's order do not
        // resubscribe. The subscription is disposed before the presenter is destroyed. An error is
        // only logged, and because it ends the stream, no later updates arrive.
        orderProvider.observeOrderUpdates(order.orderId)
            .observeOnMainObservable<OrderDetails>()
            .subscribe({ updatedFromServer ->
                viewState.setOrderName(strings.formatString(R.string.fullscreen_detail_order_flow_order_name, mapOf("orderNumber" to updatedFromServer.orderId.toString())))
                viewState.setMessagesCount(updatedFromServer.unreadMessagesCount)
            }) { e ->
                Logger.error(e) { "Failed to handle order update" }
            }
            .disposeBeforeDestroy()

        // The header is filled at once from the cached order, so it is not empty until the first
        // update arrives.
        viewState.setOrderName(strings.formatString(R.string.fullscreen_detail_order_flow_order_name, mapOf("orderNumber" to order.orderId.toString())))
        viewState.setMessagesCount(order.unreadMessagesCount)
        // Replaces the current inner screen with the order details in fullscreen mode.
        innerRouter.backAndReplace(DetailOrderFragmentFactory(true, 0))
    }

    fun onBackPressed() {
        coordinator.onDetailFullscreenBackPressed()
    }

    /**
     * Required by DetailsTopBlockHeightListener. The fullscreen layout has no use for the measured
     * height.
     */
    override fun onDetailsTopBlockHeightMeasured(measuredHeight: Int) {
        // Do nothing
    }

    /**
     * This getter reads coordinator.order on every access, so each tap uses whatever order the
     * coordinator holds at that moment.
     */
    private val order get() = coordinator.order

    fun onMessagesPressed() {
        coordinator.onMessagesPressed(order.orderId)
    }
}
