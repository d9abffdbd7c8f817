/*
 * Wraps a call to OrdersPageView.showEmptyActions as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showEmptyActions showEmptyActions}
 *
 */
public class OrdersPageView$$State$ShowEmptyActionsCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$ShowEmptyActionsCommand(OrdersPageViewState viewState)
	{
		// Shares the tag "emptyActions" with HideEmptyActionsCommand, so hide then show leaves
		// only this show command in the state.
		super("emptyActions", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showEmptyActions();
	}
}
