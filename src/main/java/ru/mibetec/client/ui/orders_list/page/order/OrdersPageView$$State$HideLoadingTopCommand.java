/*
 * Wraps a call to OrdersPageView.hideLoadingTop as a Moxy view command, which the view state keeps
 * under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideLoadingTop hideLoadingTop}
 *
 */
public class OrdersPageView$$State$HideLoadingTopCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideLoadingTopCommand(OrdersPageViewState viewState)
	{
		// Shares the tag "loadingTop" with ShowLoadingTopCommand, so show, hide, show leaves a
		// single show command in the state.
		super("loadingTop", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideLoadingTop();
	}
}
