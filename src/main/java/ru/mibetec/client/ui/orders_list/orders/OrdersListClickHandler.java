/*
 * Routes a view click to one of three presenter calls on the given fragment, chosen by an int code
 * fixed at construction.
 */
package ru.mibetec.client.ui.orders_list.orders;

import android.view.View;

/**
 * Click listener forwarding tips popup and clear search clicks in the orders list to the presenter
*/
public final class OrdersListClickHandler implements View.OnClickListener {
    public final OrdersListFragment fragment;
    public final int clickType;

    public OrdersListClickHandler(OrdersListFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 and 1 are matched explicitly. Any other code, such as 2 or -1, falls to default
        // and triggers clearSearchClick.
        switch (this.clickType) {
            case 0:
                fragment.getPresenter().tipsPopupClick();
                break;
            case 1:
                fragment.getPresenter().tipsPopupCloseClick();
                break;
            default:
                fragment.getPresenter().clearSearchClick();
                break;
        }
    }
}
