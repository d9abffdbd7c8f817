/*
 * Wraps a call to OrdersPageView.showMessage as a Moxy view command that carries the message text
 * from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showMessage showMessage}
 *
 */
public class OrdersPageView$$State$ShowMessageCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Text captured at construction and passed unchanged to showMessage in apply.
	 */
	public final  String text;

	public OrdersPageView$$State$ShowMessageCommand(OrdersPageViewState viewState, String text)
	{
		// One-execution strategy: the message is applied once and then removed, so a view attached
		// later does not show it again.
		super("showMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.text = text;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showMessage(text);
	}
}
