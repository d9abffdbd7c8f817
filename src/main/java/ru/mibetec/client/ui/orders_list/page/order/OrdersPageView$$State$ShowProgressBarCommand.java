/*
 * Wraps a call to OrdersPageView.showProgressBar as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showProgressBar showProgressBar}
 *
 */
public class OrdersPageView$$State$ShowProgressBarCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowProgressBarCommand(OrdersPageViewState viewState)
	{
		// Tag "progressBar" matches HideProgressBarCommand, so after show then hide a reattached
		// view receives only hideProgressBar.
		super("progressBar", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showProgressBar();
	}
}
