/*
 * Wraps a call to OrdersPageView.setItems as a Moxy view command, so that views attaching later
 * receive the list too.
 */
package ru.mibetec.client.ui.orders_list.page.order;

public class OrdersPageView$$State$SetItemsCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Stores the list reference passed in; apply hands that same list to the view.
	 */
	public final  java.util.List<? extends ui.orders.ListItem> items;

	public OrdersPageView$$State$SetItemsCommand(OrdersPageViewState viewState, java.util.List<? extends ui.orders.ListItem> items)
	{
		// Add-to-end-single keeps one command of this class, so only the newest list is replayed.
		super("setItems", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;

		this.items = items;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setItems(items);
	}
}
