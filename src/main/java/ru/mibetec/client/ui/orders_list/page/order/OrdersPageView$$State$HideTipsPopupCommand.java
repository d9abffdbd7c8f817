/*
 * Wraps a call to OrdersPageView.hideTipsPopup as a Moxy view command, passed from the view state
 * to the view through apply.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideTipsPopup hideTipsPopup}
 *
 */
public class OrdersPageView$$State$HideTipsPopupCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideTipsPopupCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: the command leaves the state after it is applied once, so a view
		// attached later does not get hideTipsPopup.
		super("hideTipsPopup", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideTipsPopup();
	}
}
