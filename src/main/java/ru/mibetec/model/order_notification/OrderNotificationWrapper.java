/*
 * Function2 adapter that, when invoked with a composer, draws one notification row. It uses the
 * state, click handler, modifier and enabled flag captured at construction.
 */
package ru.mibetec.model.order_notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderNotificationWrapper implements Function2 {
    public final OrderNotificationItem state;
    public final Function1 onClick;
    public final androidx.compose.ui.s_2 modifier;
    public final boolean enabled;

    public OrderNotificationWrapper(OrderNotificationItem state, Function1 onClick, androidx.compose.ui.s_2 modifier, boolean enabled, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) p0;
        final int flags = androidx.compose.runtime.c_2.N(1);
        // Every call draws with the same captured arguments, so the row's inputs only change when
        // a new wrapper is built.
        OrderNotificationComposables.OrderNotificationRow(state, onClick, this.modifier, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
