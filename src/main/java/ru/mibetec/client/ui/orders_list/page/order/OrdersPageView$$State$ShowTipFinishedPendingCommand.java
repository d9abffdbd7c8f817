/*
 * Wraps a call to OrdersPageView.showTipFinishedPending as a Moxy view command that carries a
 * message from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showTipFinishedPending showTipFinishedPending}
 *
 */
public class OrdersPageView$$State$ShowTipFinishedPendingCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Message captured at construction and passed unchanged to showTipFinishedPending in apply.
	 */
	public final  String message;

	public OrdersPageView$$State$ShowTipFinishedPendingCommand(OrdersPageViewState viewState, String message)
	{
		// One-execution strategy: the command is removed after it is applied once, so a view that
		// attaches later does not get the pending message again.
		super("showTipFinishedPending", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.message = message;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showTipFinishedPending(message);
	}
}
