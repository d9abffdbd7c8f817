/*
 * Moxy view contract for the order menu. Each of the five menu actions has one method that hides
 * it and one that sets its title.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.MvpView;

public interface OrderMenuView extends MvpView {
	void hideEditAction();
	void hideCancelAction();
	void setRepeatTitle(String text);
	void hideRepeatAction();
	void setCancelTitle(String text);
    void setDetailsTitle(String text);
	void setCallCourierTitle(String text);
	void hideCallCourierAction();
	void setEditTitle(String string);
    void hideDetailsAction();

    /**
     * Lists the same five actions that the hide and set-title methods above cover. No method in
     * this interface takes or returns it.
     */
    enum Action {
        DETAILS,
        EDIT,
        REPEAT,
        CALL_COURIER,
        CANCEL
    }
}
