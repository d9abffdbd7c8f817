/*
 * Adapts the fragment's presenter to Kotlin one-argument functions, with callbackType choosing the
 * action for each instance. The presenter is fetched from the fragment on every invoke, not at
 * construction, and each branch returns Unit.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import app.ui.list.RecipientPointItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipientPointsPageCallbacks implements Function1 {
    /**
     * Fixed at construction: 0 asks the presenter for more items, and any other value treats the
     * argument as a clicked item.
     */
    public final int callbackType;
    public final RecipientPointsPageFragment fragment;

    public RecipientPointsPageCallbacks(RecipientPointsPageFragment recipientPointsPageFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = recipientPointsPageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 expects Unit and calls needMore on the presenter; any other value expects
        // RecipientPointItem and passes its recipientPointId to orderClick. A mismatched
        // argument throws ClassCastException.
        switch (this.callbackType) {
            case 0:
                // The cast only enforces the argument type; the Unit value itself is not read.
                Unit it = (Unit) obj;
                RecipientPointsPagePresenter presenter = this.fragment.getPresenter();
                presenter.needMore();
                return Unit.INSTANCE;
            default:
                RecipientPointItem item = (RecipientPointItem) obj;
                RecipientPointsPagePresenter presenter2 = this.fragment.getPresenter();
                // Only the item's recipientPointId reaches the presenter, not the item object.
                presenter2.orderClick(item.getRecipientPointId());
                return Unit.INSTANCE;
        }
    }
}
