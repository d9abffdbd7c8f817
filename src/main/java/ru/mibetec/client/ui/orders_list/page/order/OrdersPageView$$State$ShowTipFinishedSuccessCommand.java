/*
 * Wraps a call to OrdersPageView.showTipFinishedSuccess as a Moxy view command that carries a
 * message from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showTipFinishedSuccess showTipFinishedSuccess}
 *
 */
public class OrdersPageView$$State$ShowTipFinishedSuccessCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Message captured at construction and passed unchanged to showTipFinishedSuccess in apply.
	 */
	public final  String message;

	public OrdersPageView$$State$ShowTipFinishedSuccessCommand(OrdersPageViewState viewState, String message)
	{
		// One-execution strategy: the command is removed after it is applied once, so a view that
		// attaches later does not get the success message again.
		super("showTipFinishedSuccess", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.message = message;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showTipFinishedSuccess(message);
	}
}
