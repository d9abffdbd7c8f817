/*
 * Wraps a call to OrdersPageView.setNormalIcons as a Moxy view command, kept in the view state for
 * views that attach later.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setNormalIcons setNormalIcons}
 *
 */
public class OrdersPageView$$State$SetNormalIconsCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$SetNormalIconsCommand(OrdersPageViewState viewState)
	{
		// The class-based add-to-end-single strategy moves the newest normal-icons command to the
		// end, so after new year then normal a replay applies new year first and normal last.
		super("setNormalIcons", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setNormalIcons();
	}
}
