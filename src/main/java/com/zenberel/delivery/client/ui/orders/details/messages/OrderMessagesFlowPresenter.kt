package com.zenberel.delivery.client.ui.orders.details.messages

import com.zenberel.delivery.client.R
import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.local.OrderDetails

class OrderMessagesFlowPresenter(
    innerRouter: ScreenRouter,
    private val coordinator: OrderMessagesHost,
    private val screenFactoryContract: OrderMessagesContract,
    private val orderId: Long,
    private val strings: Strings
) : BaseMoxyFlowPresenter<OrderMessagesView>(
        innerRouter
    ) {

    /**
     * Read from the coordinator on every access, so the title reflects the coordinator's current
     * order.
     */
    private val order: OrderDetails
        get() = coordinator.order

    fun onBackButtonPressed() {
        coordinator.onMessagesBackPressed()
    }

    /**
     * Moxy calls this once per presenter. The title is set and the notifications screen becomes the
     * flow's root (no back stack entry, so Back leaves the messages) only on first attach, not on
     * every view recreation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOrderName(
            strings.formatString(
                R.string.app_screen_order_card_title,
                mapOf("orderNumber" to order.orderId.toString())
            )
        )

        val screen = screenFactoryContract.createOrderNotificationsScreen(orderId)
        innerRouter.backAndReplace(screen)
    }
}
