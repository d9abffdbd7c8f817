/*
 * Wraps a call to OrdersPageView.hideDaltaTra as a Moxy view command, passed from the view state
 * to the view through apply.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideDaltaTra hideDaltaTra}
 */
public class OrdersPageView$$State$HideDaltaTraCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideDaltaTraCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: the state drops the command after its first delivery, so a view
		// attached afterwards does not get hideDaltaTra on replay.
		super("hideDaltaTra", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideDaltaTra();
	}
}
