package ru.mibetec.client.ui.orders_list.menu

import app.analytics.Analytics
import app.analytics.events.RepeatOrderPressedEvent
import app.localization.Strings
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.events.OrderDetailsEvents

@InjectViewState
class OrderMenuPresenter(
    private val coordinator: OrderMenuClickListener,
    private val availableActions: List<OrderMenuView.Action>,
    private val strings: Strings,
    private val orderId: String
) : BaseMoxyPresenter<OrderMenuView>() {

    /**
     * Titles are set for all five rows before hiding, so the visible rows always carry text. An
     * empty availableActions list hides every row. Duplicate entries change nothing.
     */
    override fun onFirstViewAttach() {
        viewState.setDetailsTitle(strings.getString(2131953004))
        viewState.setEditTitle(strings.getString(2131953005))
        viewState.setRepeatTitle(strings.getString(2131953008))
        viewState.setCallCourierTitle(strings.getString(2131953003))
        viewState.setCancelTitle(strings.getString(2131953002))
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
     * The event is tracked after the coordinator call and records the list menu as the source of
     * the repeat.
     */
    fun repeatClick() {
        coordinator.orderMenuCloneClick()
        Analytics.trackEvent(RepeatOrderPressedEvent(orderId, OrderDetailsEvents.RepeatSource.LIST_ACTION))
    }

    fun callCourierClick() {
        coordinator.orderMenuCallCourierClick()
    }

    fun cancelClick() {
        coordinator.orderMenuCancel()
    }
}
