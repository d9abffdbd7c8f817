/*
 * Wraps a call to OrdersPageView.showLoadingMore as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showLoadingMore showLoadingMore}
 *
 */
public class OrdersPageView$$State$ShowLoadingMoreCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowLoadingMoreCommand(OrdersPageViewState viewState)
	{
		// Tag "loadingMore" matches HideLoadingMoreCommand, so a later hide removes this command
		// and the indicator is not restored on reattach.
		super("loadingMore", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showLoadingMore();
	}
}
