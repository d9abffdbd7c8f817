/*
 * Wraps a call to OrdersPageView.showRefreshing as a Moxy view command, which the view state keeps
 * under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showRefreshing showRefreshing}
 *
 */
public class OrdersPageView$$State$ShowRefreshingCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowRefreshingCommand(OrdersPageViewState viewState)
	{
		// Tag "refreshing" matches HideRefreshingCommand, so a later hide replaces this command
		// and a reattached view is not shown as refreshing.
		super("refreshing", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showRefreshing();
	}
}
