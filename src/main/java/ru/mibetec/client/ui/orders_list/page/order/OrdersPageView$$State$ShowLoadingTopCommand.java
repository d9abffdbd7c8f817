/*
 * Wraps a call to OrdersPageView.showLoadingTop as a Moxy view command, which the view state keeps
 * under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showLoadingTop showLoadingTop}
 *
 */
public class OrdersPageView$$State$ShowLoadingTopCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowLoadingTopCommand(OrdersPageViewState viewState)
	{
		// Tag "loadingTop" matches HideLoadingTopCommand, so only the latest of show or hide
		// remains in the state for replay.
		super("loadingTop", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showLoadingTop();
	}
}
