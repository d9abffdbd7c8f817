/*
 * Wraps a call to OrdersPageView.showTipsPopup as a Moxy view command, carrying an order index and
 * a text from the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showTipsPopup showTipsPopup}
 *
 */
public class OrdersPageView$$State$ShowTipsPopupCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Index given to the constructor and passed unchanged as the first argument to showTipsPopup;
	 * this command applies no range check.
	 */
	public final  int orderIndex;
	public final  String text;

	public OrdersPageView$$State$ShowTipsPopupCommand(OrdersPageViewState viewState, int orderIndex, String text)
	{
		// One-execution strategy: the popup request is delivered once and then removed, so a view
		// attached later does not get it again.
		super("showTipsPopup", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.orderIndex = orderIndex;
		this.text = text;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showTipsPopup(orderIndex, text);
	}
}
