/*
 * Sets up the order menu view when it is first attached and routes each menu tap to the
 * coordinator. onFirstViewAttach sets all five titles from localized strings. It then hides every
 * entry whose action is absent from availableActions. Each click method calls one coordinator
 * callback, and a repeat tap also sends an analytics event tagged with orderId.
 */
package ru.mibetec.client.ui.orders_list.menu

import app.analytics.Analytics
import app.analytics.events.RepeatOrderPressedEvent
import app.localization.Strings
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.events.OrderDetailsEvents
import com.zenberel.delivery.client.R

@InjectViewState
class OrderMenuPresenter(
    private val coordinator: OrderMenuClickListener,
    private val availableActions: List<OrderMenuView.Action>,
    private val strings: Strings,
    private val orderId: String
) : BaseMoxyPresenter<OrderMenuView>() {

    /**
     * Titles are set for every entry, hidden or not. With availableActions = [DETAILS, CANCEL],
     * the edit, repeat and call courier entries are hidden. An empty list hides all five, and
     * duplicates change nothing because only contains is checked.
     */
    override fun onFirstViewAttach() {
        viewState.setDetailsTitle(strings.getString(R.string.order_menu_details_title))
        viewState.setEditTitle(strings.getString(R.string.order_menu_edit_title))
        viewState.setRepeatTitle(strings.getString(R.string.order_menu_repeat_title))
        viewState.setCallCourierTitle(strings.getString(R.string.order_menu_call_courier_title))
        viewState.setCancelTitle(strings.getString(R.string.order_menu_cancel_title))
        if (!availableActions.contains(OrderMenuView.Action.DETAILS)) {
            viewState.hideDetailsAction()
        }
        if (!availableActions.contains(OrderMenuView.Action.EDIT)) {
            viewState.hideEditAction()
        }
        if (!availableActions.contains(OrderMenuView.Action.REPEAT)) {
            viewState.hideRepeatAction()
        }
        if (!availableActions.contains(OrderMenuView.Action.CALL_COURIER)) {
            viewState.hideCallCourierAction()
        }
        if (!availableActions.contains(OrderMenuView.Action.CANCEL)) {
            viewState.hideCancelAction()
        }
    }

    fun detailsClick() {
        coordinator.orderMenuDetailsClick()
    }

    fun editClick() {
        coordinator.orderMenuEditClick()
    }

    /**
     * Repeat maps to the coordinator's clone callback. The event is tracked after that call, with
     * LIST_ACTION as its source.
     */
    fun repeatClick() {
        coordinator.orderMenuCloneClick()
        Analytics.trackEvent(RepeatOrderPressedEvent(orderId, OrderDetailsEvents.RepeatSource.LIST_ACTION))
    }

    fun callCourierClick() {
        coordinator.orderMenuCallCourierClick()
    }

    /**
     * Cancel goes straight to the coordinator, with no confirmation step in this presenter.
     */
    fun cancelClick() {
        coordinator.orderMenuCancel()
    }
}
