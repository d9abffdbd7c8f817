/*
 * Wraps a call to OrdersPageView.showDaltaTra as a Moxy view command, passed from the view state
 * to the view through apply.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showDaltaTra showDaltaTra}
 */
public class OrdersPageView$$State$ShowDaltaTraCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowDaltaTraCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: the command is removed from the state after it is applied, so a
		// view attached later does not get showDaltaTra.
		super("showDaltaTra", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showDaltaTra();
	}
}
