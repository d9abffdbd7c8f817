/*
 * Wraps a call to OrdersPageView.openQuaroTec as a Moxy view command, carrying the order id from
 * the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#openQuaroTec openQuaroTec}
 *
 */
public class OrdersPageView$$State$OpenQuaroTecCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Order id captured when the command is built and passed unchanged to openQuaroTec in apply.
	 */
	public final  long orderId;

	public OrdersPageView$$State$OpenQuaroTecCommand(OrdersPageViewState viewState, long orderId)
	{
		// One-execution strategy: the command is delivered once and then dropped, so a view that
		// attaches later does not get openQuaroTec for this id.
		super("openQuaroTec", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.orderId = orderId;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.openQuaroTec(orderId);
	}
}
