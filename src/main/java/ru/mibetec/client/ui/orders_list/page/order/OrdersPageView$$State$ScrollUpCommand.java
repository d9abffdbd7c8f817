/*
 * Wraps a call to OrdersPageView.scrollUp as a Moxy view command, passed from the view state to
 * the view through apply.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#scrollUp scrollUp}
 *
 */
public class OrdersPageView$$State$ScrollUpCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ScrollUpCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: the command is kept only until it is applied, so a view that
		// attaches later does not get scrollUp again.
		super("scrollUp", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.scrollUp();
	}
}
