/*
 * Wraps a call to OrdersPageView.showErrorMessage as a Moxy view command that carries the message
 * text from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showErrorMessage showErrorMessage}
 *
 */
public class OrdersPageView$$State$ShowErrorMessageCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Text captured at construction and passed unchanged to showErrorMessage in apply.
	 */
	public final  String text;

	public OrdersPageView$$State$ShowErrorMessageCommand(OrdersPageViewState viewState, String text)
	{
		// One-execution strategy: the error is delivered once and then dropped, so a view attached
		// later does not show it again.
		super("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.text = text;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showErrorMessage(text);
	}
}
