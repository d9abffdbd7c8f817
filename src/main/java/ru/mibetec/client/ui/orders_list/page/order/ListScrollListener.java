/*
 * Forwards each scroll change of the observed view to the fragment's presenter as two numbers: the
 * orders list height and its current vertical scroll offset.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.view.View;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;

public final class ListScrollListener implements View.OnScrollChangeListener {
    public final OrdersPageFragment fragment;

    public ListScrollListener(OrdersPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DateTimeAdapter factory = OrdersPageFragment.factory;
        OrdersPageFragment fragment = this.fragment;
        // Both values are read from the orders recycler view itself, so the scroll coordinates
        // passed to this callback are not used.
        fragment.createPresenter().onListScrolledY(fragment.getBinding().ordersRecyclerView.getHeight(), fragment.getBinding().ordersRecyclerView.computeVerticalScrollOffset());
    }
}
