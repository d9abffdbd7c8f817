/*
 * Wraps a call to OrdersPageView.hideProgressBar as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideProgressBar hideProgressBar}
 *
 */
public class OrdersPageView$$State$HideProgressBarCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideProgressBarCommand(OrdersPageViewState viewState)
	{
		// Tag "progressBar" matches ShowProgressBarCommand, so only the latest of show or hide
		// stays in the state and is applied on reattach.
		super("progressBar", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideProgressBar();
	}
}
