// OrdersPageCallbacks's kinds that no caller in this app builds (0, 2, 3, 4, 5, 6, default); callers build only 1.
// Moved here unchanged from OrdersPageCallbacks.java; out of the build (README)
package ru.mibetec.client.ui.orders_list.page.order;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.orders.ui.OrdersListAdapter;

/**
 * The kind field picks which action uncalledKinds runs against the fragment and its presenter.
 * Each numbered case returns either a built object or Unit.INSTANCE.
 */
abstract class OrdersPageCallbacksUncalled {
    public int kind;
    public OrdersPageFragment fragment;

    /**
     * Kinds 2 to 6 each run one presenter action and return Unit.INSTANCE, so the result fits a
     * Kotlin Unit-returning function. Every other kind, including 1, reaches the default case and
     * returns the presenter from the fragment's provider.
     */
    public final Object uncalledKinds() {
        switch (kind) {
            case 0:
                DateTimeAdapter var0 = OrdersPageFragment.factory;
                // The adapter gets seven callbacks. Six of them call createPresenter separately,
                // one per callback, and the sixth is bound to the fragment itself.
                return new OrdersListAdapter(
                        new OrdersPageFragment$adapter$2$1(fragment.createPresenter()),
                        new OrdersPageFragment$adapter$2$2(fragment.createPresenter()),
                        new OrdersPageFragment$adapter$2$3(fragment.createPresenter()),
                        new OrdersPageFragment$adapter$2$4(fragment.createPresenter()),
                        new OrdersPageFragment$adapter$2$5(fragment.createPresenter()),
                        new OrdersPageFragment$adapter$2$6(fragment),
                        new OrdersPageFragment$adapter$2$7(fragment.createPresenter()));
            case 2:
                DateTimeAdapter var1 = OrdersPageFragment.factory;
                fragment.createPresenter().tipsDialogDismissed();
                return Unit.INSTANCE;
            case 3:
                DateTimeAdapter var2 = OrdersPageFragment.factory;
                fragment.createPresenter().leaveTipRetryClick();
                return Unit.INSTANCE;
            case 4:
                DateTimeAdapter var3 = OrdersPageFragment.factory;
                fragment.createPresenter().createOrderClick();
                return Unit.INSTANCE;
            case 5:
                DateTimeAdapter var4 = OrdersPageFragment.factory;
                fragment.createPresenter().createBuyoutOrderClick();
                return Unit.INSTANCE;
            case 6:
                DateTimeAdapter var5 = OrdersPageFragment.factory;
                fragment.createPresenter().onDebtOrdersWarningPressed();
                return Unit.INSTANCE;
            default:
                DateTimeAdapter var7 = OrdersPageFragment.factory;
                return (OrdersPagePresenter) fragment.getPresenterProvider().get();
        }
    }
}
