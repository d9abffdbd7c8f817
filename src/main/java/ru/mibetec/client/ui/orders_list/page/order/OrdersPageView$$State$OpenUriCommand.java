/*
 * Wraps a call to OrdersPageView.openUri as a Moxy view command that carries an android Uri from
 * the view state to the view.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#openUri openUri}
 *
 */
public class OrdersPageView$$State$OpenUriCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Holds the Uri reference given to the constructor; apply passes that same object to openUri.
	 */
	public final  Uri uri;

	public OrdersPageView$$State$OpenUriCommand(OrdersPageViewState viewState, Uri uri)
	{
		// One-execution strategy: the command is removed after one delivery, so a view attached
		// later does not open the Uri again.
		super("openUri", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.uri = uri;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.openUri(uri);
	}
}
