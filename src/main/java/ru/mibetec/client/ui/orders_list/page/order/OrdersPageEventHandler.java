/*
 * Serves both as a pull-to-refresh listener and as an Rx consumer, with its behaviour chosen by a
 * kind fixed at construction. onRefresh always treats the owner as an OrdersPageFragment and asks
 * its presenter to refresh. accept passes the owner and the emitted value to one of the
 * presenter's static handlers, selected by kind.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import io.jaldafen.android.presentation.chat.Y_2;
import io.reactivex.functions.Consumer;
import refresh.RefreshListener;

public final class OrdersPageEventHandler implements RefreshListener, Consumer {
    public final Object owner;
    public final int kind;

    /**
     * The owner type must match the use. Kind 1 needs a Y_2. Refresh use needs an
     * OrdersPageFragment. Every other consumer kind, including 0 and any unlisted value that
     * reaches the default branch, needs an OrdersPageDispatcher.
     */
    public OrdersPageEventHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        switch(kind) {
            case 1:
                OrdersPagePresenter.invokeLoadMore15((Y_2)this.owner, value);
                return;
            case 2:
                OrdersPagePresenter.invokeLoadMore18((OrdersPageDispatcher)this.owner, value);
                return;
            case 3:
                OrdersPagePresenter.invokeOnFirstViewAttach2((OrdersPageDispatcher)this.owner, value);
                return;
            case 4:
                OrdersPagePresenter.invokeOnFirstViewAttach5((OrdersPageDispatcher)this.owner, value);
                return;
            case 5:
                OrdersPagePresenter.invokeOnFirstViewAttach7((OrdersPageDispatcher)this.owner, value);
                return;
            case 6:
                OrdersPagePresenter.invokePaymentIncreaseConsumer((OrdersPageDispatcher)this.owner, value);
                return;
            default:
                OrdersPagePresenter.invokeLoadMore9((OrdersPageDispatcher)this.owner, value);
                return;
        }
    }

    @Override
    public void onRefresh() {
        OrdersPageFragment fragment = (OrdersPageFragment)this.owner;
        DateTimeAdapter factory = OrdersPageFragment.factory;
        fragment.createPresenter().refresh();
    }
}
