/*
 * Builds the navigation screen for one order's details on demand: each invoke wraps the stored
 * order id and fragment in a new OrderLoadRequest and returns what Screens.fragmentScreen makes of
 * it.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import kotlin.jvm.functions.Function0;
import app.navigation.Screens;

public final class OrderDetailsProvider implements Function0 {
    public final long id;
    public final OrdersPageFragment fragment;

    public OrderDetailsProvider(long id, OrdersPageFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DateTimeAdapter factory = OrdersPageFragment.factory;
        return Screens.fragmentScreen(new orderdetails.OrderLoadRequest(id, fragment));
    }
}
