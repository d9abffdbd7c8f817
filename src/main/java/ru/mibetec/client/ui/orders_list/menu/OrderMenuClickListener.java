/*
 * Callback interface with one method per order menu choice: edit, cancel, clone, details and call
 * courier.
 */
package ru.mibetec.client.ui.orders_list.menu;

public interface OrderMenuClickListener {
	void orderMenuEditClick();
	void orderMenuCancel();
	void orderMenuCloneClick();
    void orderMenuDetailsClick();
	void orderMenuCallCourierClick();
}
