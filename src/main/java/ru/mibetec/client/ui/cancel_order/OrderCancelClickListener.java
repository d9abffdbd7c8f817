/*
 * Sends a click on the order cancel screen to the presenter returned by the fragment's
 * createPresenter. The action code picks the handler: 0 calls okClick, and any other value calls
 * cancelClick.
 */
package ru.mibetec.client.ui.cancel_order;

import android.view.View;

public final class OrderCancelClickListener implements View.OnClickListener {
    public final int action;
    public final OrderCancelFragment fragment;

    public OrderCancelClickListener(OrderCancelFragment orderCancelFragment, int action) {
        this.action = action;
        this.fragment = orderCancelFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        OrderCancelFragment orderCancelFragment = fragment;
        switch (i) {
            case 0:
                orderCancelFragment.createPresenter().okClick();
                return;
            // Every non-zero code, including negative ones, is treated as the cancel button.
            default:
                orderCancelFragment.createPresenter().cancelClick();
                return;
        }
    }
}
