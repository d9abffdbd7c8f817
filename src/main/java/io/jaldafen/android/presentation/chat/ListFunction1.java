/*
 * Puts three unrelated one-argument callbacks behind a single Function1, with kind fixed by the
 * constructor that built it. Kind 0 passes the flag, the callback and the h0_2 items, with the A_2
 * argument, to MessageBubbleKt.onKeyboardAction. Kind 1 feeds a List, the flag and the callback,
 * with the o_2 argument, to TicketCardsKt.ticketList. Kind 2 hands the presenter, a String, the
 * flag and the OrderEntity argument to OrdersPagePresenter.invokeLoadMoreResult.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.h0_2;

import io.jaldafen.android.presentation.tickets.TicketCardsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenter;
import ru.mibetec.model.order.OrderEntity;

public final class ListFunction1 implements Function1 {
    public final int kind;
    /**
     * Typed Object because it holds an h0_2, a List or a String, depending on kind. The callback
     * field likewise holds a Function1 or an OrdersPagePresenter.
     */
    public final Object items;
    public final boolean enabled;
    public final Object callback;

    public ListFunction1(boolean enabled, Function1 callback, h0_2 items) {
        kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
            {
                Function1 callback = (Function1) this.callback;
                h0_2 items = (h0_2) this.items;
                androidx.compose.foundation.text.A_2 scope = (androidx.compose.foundation.text.A_2) o;
                return MessageBubbleKt.onKeyboardAction(enabled, callback, items, scope);
            }
            case 1:
            {
                List items = (List) this.items;
                Function1 callback = (Function1) this.callback;
                androidx.compose.foundation.lazy.o_2 lazyScope = (androidx.compose.foundation.lazy.o_2) o;
                return TicketCardsKt.ticketList(items, enabled, callback, lazyScope);
            }
            default:
                return OrdersPagePresenter.invokeLoadMoreResult((OrdersPagePresenter) this.callback, (String) this.items, enabled, (OrderEntity) o);
        }
    }

    public ListFunction1(OrdersPagePresenter callback, String items, boolean enabled) {
        kind = 2;
        this.callback = callback;
        this.items = items;
        this.enabled = enabled;
    }

    public ListFunction1(List items, boolean enabled, Function1 callback) {
        kind = 1;
        this.items = items;
        this.enabled = enabled;
        this.callback = callback;
    }
}
