/*
 * Routes a view click to one of several actions chosen by an integer kind fixed at construction,
 * so one listener class can serve several controls. Kinds 0, 1 and 2 treat the target as an
 * OrdersPageFragment and call its presenter's tips popup, tips popup close and scroll-up handlers.
 * Any other kind treats the target as a PaymentOptionsBinder and invokes it.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.view.View;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The caller must pair kind with a target of the matching type, or onClick fails with
     * ClassCastException when it casts the target.
     */
    public ClickDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                    OrdersPageFragment owner = (OrdersPageFragment)this.target;
                    DateTimeAdapter factory = OrdersPageFragment.factory;
                    owner.createPresenter().tipsPopupClick();
                    return;
                }

            case 1: {
                    OrdersPageFragment owner = (OrdersPageFragment)this.target;
                    DateTimeAdapter factory = OrdersPageFragment.factory;
                    owner.createPresenter().tipsPopupCloseClick();
                    return;
                }

            case 2: {
                OrdersPageFragment owner = (OrdersPageFragment)this.target;
                DateTimeAdapter factory = OrdersPageFragment.factory;
                owner.createPresenter().onScrollUpClicked();
                return;
            }

            default: {
                PaymentOptionsBinder binder = (PaymentOptionsBinder)this.target;
                DateTimeAdapter factory = OrdersPageFragment.factory;
                binder.invoke();
                return;
            }
        }
    }
}
