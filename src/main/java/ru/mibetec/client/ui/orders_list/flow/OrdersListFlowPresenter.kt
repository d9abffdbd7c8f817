/*
 * Runs the orders list flow. It picks between the authorized order pages and the unauthorized
 * screen, and handles clicks from the list pages, the order action menu, the cancel dialog and the
 * maintenance screen. Auth state is decided on first attach and again each time
 * authProvider.userStates emits while a view is attached. displayedState stops the same screen
 * from being replaced again. Menu callbacks rely on orderMenuClick first storing the order in
 * orderMenuShowedFor. Cancelling stores orderToCancel, which forceUpdateOrder reloads after the
 * cancel result and then clears.
 */
package ru.mibetec.client.ui.orders_list.flow

import app.analytics.Analytics
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.zenrerix.ZenreRixProvider
import phone.PhoneFormatProvider
import app.analytics.events.OrderListQuickActionSelected
import app.analytics.events.RegistrationOpenedEvent
import logging.Logger
import maintenance.MaintenanceProvider
import app.nav.ScreenRouter
import app.delivery.model.OrderIdParams
import app.delivery.model.RecipientPoint
import app.localization.Strings
import screens.ScreenFactory
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.client.ui.maintenance_mode.MaintenanceActionListener
import ru.mibetec.client.ui.cancel_order.OrderCancelCallback
import ru.mibetec.client.ui.orders_list.menu.OrderActionsMenu
import ru.mibetec.client.ui.orders_list.menu.OrderMenuClickListener
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView
import ru.mibetec.client.ui.orders_list.orders.CreateBuyoutOrderListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrderListActions
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointDetailsListener
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersClickListener
import ru.mibetec.ui.debtorders.DebtOrdersListener
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import android.annotation.SuppressLint
import java.util.ArrayList
import com.zenberel.delivery.client.R

class OrdersListFlowPresenter(
    innerRouter: ScreenRouter,
    private val strings: Strings,
    private val screenFactory: ScreenFactory,
    private val authProvider: AuthProvider,
    private val maintenanceProvider: MaintenanceProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val appConfigProvider: AppConfigProvider,
    private val zenreRixProvider: ZenreRixProvider,
    private val orderProvider: OrderListener,
    private val phoneFormatProvider: PhoneFormatProvider,
) : BaseMoxyFlowPresenter<OrdersListFlowMvpView>(innerRouter),
    OrderListActions, CreateBuyoutOrderListener, UnauthorizedOrdersClickListener,
    OrderMenuClickListener, MaintenanceActionListener, OrderCancelCallback,
    RecipientPointDetailsListener, DebtOrdersListener {

    /**
     * Null until the first decision. It records which screen was last put into innerRouter, so
     * changeDisplayedState only replaces the screen on a real change.
     */
    private var displayedState: State? = null

    enum class State {
        AUTHORIZED,
        UNAUTHORIZED
    }

    private fun changeDisplayedState(newState: State) {
        // Replacing only on a change keeps a repeated auth emission with the same result from
        // rebuilding the current screen. The authorized state always opens the ACTIVE page.
        if (displayedState != newState)
        {
            displayedState = newState
            if (newState == State.AUTHORIZED) {
                innerRouter.replace(screenFactory.orderListPages(OrderPageType.ACTIVE))
            } else {
                innerRouter.replace(screenFactory.unauthorizedOrders())
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The null check keeps a state that was set earlier, such as by onOpenOrdersPageRequested.
        if (displayedState == null) {
            changeDisplayedState(
                if (authProvider.hasUser()) State.AUTHORIZED else State.UNAUTHORIZED
            )
        }
    }

    fun onOpenOrdersPageRequested(pageType: OrderPageType) {
        // Ignored for guests. It sets displayedState directly, so a later auth emission that still
        // reports a user does not replace the chosen page with the ACTIVE one.
        if (authProvider.hasUser()) {
            displayedState = State.AUTHORIZED
            innerRouter.replace(screenFactory.orderListPages(pageType))
        }
    }

    override fun backClick() {
        innerRouter.goBack()
    }

    override fun createOrderClick() {
        // Show maintenance message instead of opening Compose Order
        if (maintenanceProvider.isUnderMaintenance(UseCase.ON_CREATE_ORDER)) {
            viewState.showMaintenance(screenFactory.maintenance(UseCase.ON_CREATE_ORDER))
            return
        }
        innerRouter.forward(screenFactory.zenreRix(startBuyout = false))
    }

    override fun createBuyoutOrderClick() {
        if (maintenanceProvider.isUnderMaintenance(UseCase.ON_CREATE_ORDER)) {
            viewState.showMaintenance(screenFactory.maintenance(UseCase.ON_CREATE_ORDER))
            return
        }

        // The web form screen is used only when the remote flag is on and a form URI is
        // configured. If either is missing, the native flow is used.
        if (firebaseConfigProvider.shouldShowOrderFormBuyoutWeb &&
            appConfigProvider.getAppClientConfig().orderFormBuyoutWebFormUri != null
        ) {
            innerRouter.forward(screenFactory.newZenreRix(startBuyout = true))
        } else {
            innerRouter.forward(screenFactory.zenreRix(startBuyout = true))
        }
    }

    override fun loginClick() {
        innerRouter.forward(screenFactory.login())
    }

    override fun registerClick() {
        Analytics.trackEvent(RegistrationOpenedEvent.INSTANCE)
        innerRouter.forward(screenFactory.registration())
    }


    override fun rateClick(order: OrderDetails, rating: Int) {
        innerRouter.forward(screenFactory.orderRating(order, rating))
    }

    override fun orderCancelDeclineClick() {
        viewState.hideOrderCancel()
    }

    override fun orderCancelSuccess() {
        viewState.hideOrderCancel()
        viewState.showSuccessMessage(strings.getString(R.string.orders_list_flow_success_message))
        // Both cancel outcomes reload the order captured in orderToCancel and then clear that
        // field.
        forceUpdateOrder()
    }

    override fun orderCancelFailed() {
        viewState.hideOrderCancel()
        viewState.showFailMessage(strings.getString(R.string.orders_list_flow_fail_message_1))
        forceUpdateOrder()
    }

    override fun maintenanceActionButtonClick() {
        viewState.hideMaintenance()
    }

    override fun orderDetailsClick(order: OrderDetails) {
        innerRouter.forward(screenFactory.orderDetails(order))
    }

    override fun recipientPointDetailsClick(recipientPoint: RecipientPoint) {
        innerRouter.forward(screenFactory.recipientPointDetails(recipientPoint))
    }

    override fun orderMenuClick(order: OrderDetails) {
        // Remembered so the later menu callbacks know which order they act on. It is not cleared
        // when the menu hides.
        orderMenuShowedFor = order
        val actions = ArrayList<OrderMenuView.Action>()
        actions.add(OrderMenuView.Action.DETAILS)
        // A courier call is offered only for orders that are neither completed nor canceled and
        // have a courier phone. DETAILS and REPEAT are always listed, while EDIT and CANCEL depend
        // on the order's flags.
        if (order.status != Order.Status.COMPLETED && order.status != Order.Status.CANCELED &&
            order.courier?.phone != null
        ) {
            actions.add(OrderMenuView.Action.CALL_COURIER)
        }
        actions.add(OrderMenuView.Action.REPEAT)
        if (order.isEditable) {
            actions.add(OrderMenuView.Action.EDIT)
        }
        if (order.isCancelable) {
            actions.add(OrderMenuView.Action.CANCEL)
        }
        viewState.showOrderMenu(OrderActionsMenu(order.orderId.toString(), actions))
    }

    override fun orderMenuDetailsClick() {
        orderMenuShowedFor?.let {
            orderDetailsClick(it)
            reportMenuAction(it, "details")
        }
        // The menu is hidden even when no order was remembered.
        viewState.hideOrderMenu()
    }

    override fun orderMenuCallCourierClick() {
        orderMenuShowedFor?.let {
            val phone = it.courier?.phone?.raw
            if (phone != null) {
                // Passes an empty string when the formatter returns null for the raw number.
                viewState.callPhone(phoneFormatProvider.format.formatInput(phone) ?: "")
            }
            reportMenuAction(it, "call_courier")
        }
        viewState.hideOrderMenu()
    }

    @SuppressLint("CheckResult")
    override fun orderMenuCloneClick() {
        orderMenuShowedFor?.let {
            // This return leaves the whole method, because let is inline. Under maintenance the
            // menu therefore stays open and no analytics event is sent.
            if (maintenanceProvider.isUnderMaintenance(UseCase.ON_CREATE_ORDER)) {
                viewState.showMaintenance(screenFactory.maintenance(UseCase.ON_CREATE_ORDER))
                return
            }
            // Navigation to the clone screen waits for prepareOrder to complete on the main
            // thread. The analytics event below is sent at once, before that.
            zenreRixProvider.prepareOrder(ZenreRixOrigin.CLONE, OrderIdParams(it.orderId))
                .observeOnMainCompletable()
                .subscribe { innerRouter.forward(screenFactory.cloneOrder(it)) }
            reportMenuAction(it, "reorder")
        }
        viewState.hideOrderMenu()
    }

    @SuppressLint("CheckResult")
    override fun orderMenuEditClick() {
        orderMenuShowedFor?.let {
            // Unlike cloning, editing does not check maintenance before preparing the order.
            zenreRixProvider.prepareOrder(ZenreRixOrigin.EDIT, OrderIdParams(it.orderId))
                .observeOnMainCompletable()
                .subscribe { innerRouter.forward(screenFactory.editOrder(it)) }
            reportMenuAction(it, "edit")
        }
        viewState.hideOrderMenu()
    }

    override fun orderMenuCancel() {
        orderMenuShowedFor?.let {
            // Stored so forceUpdateOrder can reload this order once the cancel screen reports
            // success or failure.
            orderToCancel = it
            viewState.showOrderCancel(screenFactory.cancelOrder(it))
            reportMenuAction(it, "cancel")
        }
        viewState.hideOrderMenu()
    }

    override fun onPaymentInstructionPressed(url: String) {
        innerRouter.forward(screenFactory.paymentInstruction(url))
    }

    override fun onDebtOrdersWarningPressed() {
        innerRouter.forward(screenFactory.cumulativeDebt())
    }

    @SuppressLint("CheckResult")
    fun forceUpdateOrder() {
        // Load errors are only logged. The field is cleared at once, without waiting for the load
        // to finish.
        orderToCancel?.let { orderToUpdate ->
            orderProvider.loadOrder(orderToUpdate.orderId).subscribe(
                { },
                {
                    Logger.error(it) { "Failed to update order" }
                }
            )
        }
        // When no order was stored, this is the only effect.
        orderToCancel = null
    }

    fun unableCallPhone() {
        viewState.showFailMessage(strings.getString(R.string.orders_list_flow_fail_message_2))
    }

    /**
     * Set by orderMenuClick and read by each orderMenu callback.
     */
    var orderMenuShowedFor: OrderDetails? = null
    /**
     * Set by orderMenuCancel and consumed by forceUpdateOrder.
     */
    var orderToCancel: OrderDetails? = null

    private fun reportMenuAction(order: OrderDetails, action: String) {
        // The status is sent lowercased, so COMPLETED becomes "completed". The action names come
        // from the menu callbacks.
        Analytics.trackEvent(
            OrderListQuickActionSelected(
                order.orderId.toString(),
                order.status.name.lowercase(),
                order.orderSourceApplicationType,
                action
            )
        )
    }

    override fun attachView(view: OrdersListFlowMvpView) {
        super.attachView(view)

        // Each emission re-reads hasUser rather than using the emitted value. The subscription is
        // disposed before the view detaches, so every attach makes a new one.
        val disposable = authProvider.userStates
            .observeOnMainObservable()
            .subscribe {
                changeDisplayedState(
                    if (authProvider.hasUser()) State.AUTHORIZED else State.UNAUTHORIZED
                )
            }
        disposable.disposeBeforeDetach()
    }
}
