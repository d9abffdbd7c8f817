/*
 * Wraps a call to OrdersPageView.hideEmptyCaption as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideEmptyCaption hideEmptyCaption}
 *
 */
public class OrdersPageView$$State$HideEmptyCaptionCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideEmptyCaptionCommand(OrdersPageViewState viewState)
	{
		// Tag "empty" is also used by ShowEmptyCaptionCommand, so a show and then a hide leaves
		// only this command in the state.
		super("empty", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideEmptyCaption();
	}
}
