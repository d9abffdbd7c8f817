/*
 * Wraps a call to OrdersPageView.showEmptyCaption as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showEmptyCaption showEmptyCaption}
 *
 */
public class OrdersPageView$$State$ShowEmptyCaptionCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowEmptyCaptionCommand(OrdersPageViewState viewState)
	{
		// Tag "empty" is also used by HideEmptyCaptionCommand, so the newer of show and hide
		// replaces the other in the state.
		super("empty", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showEmptyCaption();
	}
}
