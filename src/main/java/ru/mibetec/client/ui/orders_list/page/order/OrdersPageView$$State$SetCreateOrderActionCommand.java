/*
 * Wraps a call to OrdersPageView.setCreateOrderAction as a Moxy view command, storing the title
 * and body so views attaching later get the same action.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setCreateOrderAction setCreateOrderAction}
 *
 */
public class OrdersPageView$$State$SetCreateOrderActionCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Both strings are captured at construction and passed unchanged, in this order, to
	 * setCreateOrderAction in apply.
	 */
	public final  String title;
	public final  String body;

	public OrdersPageView$$State$SetCreateOrderActionCommand(OrdersPageViewState viewState, String title, String body)
	{
		// Add-to-end-single: a new command of this class removes the previous one, so after set A
		// then set B the view state replays only B.
		super("setCreateOrderAction", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;

		this.title = title;
		this.body = body;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setCreateOrderAction(title, body);
	}
}
