/*
 * Wraps a call to OrdersPageView.hideLoadingMore as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideLoadingMore hideLoadingMore}
 *
 */
public class OrdersPageView$$State$HideLoadingMoreCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideLoadingMoreCommand(OrdersPageViewState viewState)
	{
		// Tag "loadingMore" matches ShowLoadingMoreCommand, so each new show or hide removes the
		// older one and only the latest is replayed.
		super("loadingMore", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideLoadingMore();
	}
}
