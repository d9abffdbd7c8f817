/*
 * Wraps a call to OrdersPageView.setCreateBuyoutOrderAction as a Moxy view command, storing the
 * title and body so the view state can replay them to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setCreateBuyoutOrderAction setCreateBuyoutOrderAction}
 *
 */
public class OrdersPageView$$State$SetCreateBuyoutOrderActionCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Both strings are stored when the command is built and passed unchanged, in this order, to
	 * setCreateBuyoutOrderAction.
	 */
	public final  String title;
	public final  String body;

	public OrdersPageView$$State$SetCreateBuyoutOrderActionCommand(OrdersPageViewState viewState, String title, String body)
	{
		// Add-to-end-single compares classes, so it replaces only earlier commands of this same
		// class: hide, set A, hide, set B leaves the state as hide, then set B.
		super("setCreateBuyoutOrderAction", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;

		this.title = title;
		this.body = body;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setCreateBuyoutOrderAction(title, body);
	}
}
