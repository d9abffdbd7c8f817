/*
 * Wraps a call to OrdersPageView.showTipFinishedFail as a Moxy view command, carrying the message
 * and button text from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showTipFinishedFail showTipFinishedFail}
 *
 */
public class OrdersPageView$$State$ShowTipFinishedFailCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Message text, stored at construction and passed as the first argument to
	 * showTipFinishedFail.
	 */
	public final  String message;
	/**
	 * Button text, stored at construction and passed as the second argument to
	 * showTipFinishedFail.
	 */
	public final  String buttonText;

	public OrdersPageView$$State$ShowTipFinishedFailCommand(OrdersPageViewState viewState, String message, String buttonText)
	{
		// One-execution strategy: the command is dropped after one delivery, so a view attached
		// later does not show this failure again.
		super("showTipFinishedFail", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.message = message;
		this.buttonText = buttonText;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showTipFinishedFail(message, buttonText);
	}
}
