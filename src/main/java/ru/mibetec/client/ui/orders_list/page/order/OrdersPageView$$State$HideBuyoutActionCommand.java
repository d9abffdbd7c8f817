/*
 * Wraps a hideBuyoutAction call on OrdersPageView as a command that the view state keeps for
 * replay.
 */
package ru.mibetec.client.ui.orders_list.page.order;

public class OrdersPageView$$State$HideBuyoutActionCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideBuyoutActionCommand(OrdersPageViewState viewState)
	{
		// Add-to-end-single compares classes, so a new command of this class removes the older one
		// and goes to the end of the state.
		super("hideBuyoutAction", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideBuyoutAction();
	}
}
