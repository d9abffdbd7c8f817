/*
 * Wraps a call to OrdersPageView.loadingFinished as a Moxy view command, which the view state
 * keeps so that views attaching later also receive it.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#loadingFinished loadingFinished}
 *
 */
public class OrdersPageView$$State$LoadingFinishedCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$LoadingFinishedCommand(OrdersPageViewState viewState)
	{
		// Add-to-end-single: a repeat call removes the earlier command of this class, so the state
		// holds one loadingFinished, placed after the newer commands.
		super("loadingFinished", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.loadingFinished();
	}
}
