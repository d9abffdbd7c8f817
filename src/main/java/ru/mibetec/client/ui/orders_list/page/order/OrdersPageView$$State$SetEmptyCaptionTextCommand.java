/*
 * Wraps a call to OrdersPageView.setEmptyCaptionText as a Moxy view command, keeping the text so
 * that views attaching later get it too.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setEmptyCaptionText setEmptyCaptionText}
 *
 */
public class OrdersPageView$$State$SetEmptyCaptionTextCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Text captured at construction and passed unchanged to setEmptyCaptionText in apply.
	 */
	public final  String text;

	public OrdersPageView$$State$SetEmptyCaptionTextCommand(OrdersPageViewState viewState, String text)
	{
		// Add-to-end-single: each new caption text removes the previous command of this class, so
		// the view state keeps only the latest text.
		super("setEmptyCaptionText", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;

		this.text = text;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setEmptyCaptionText(text);
	}
}
