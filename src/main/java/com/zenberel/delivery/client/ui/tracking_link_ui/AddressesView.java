/*
 * Lists the calls a presenter makes on the addresses screen: title, text, items, collapse and
 * exit.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;

import moxy.MvpView;

public interface AddressesView extends MvpView
{
	public void setTitle(String text);

	public void exit();

	public void setText(String text);

	public void setItems(List items);

	public void collapse();
}
