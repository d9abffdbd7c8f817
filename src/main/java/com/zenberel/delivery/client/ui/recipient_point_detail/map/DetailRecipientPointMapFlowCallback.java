/*
 * Kotlin one-argument function whose kind picks one of two presenter refresh paths, so one class
 * can stand in for either callback.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import app.delivery.model.RecipientPoint;

import kotlin.jvm.functions.Function1;

public final class DetailRecipientPointMapFlowCallback implements Function1 {
    public final int kind;
    public final DetailRecipientPointMapFlowPresenter presenter;

    public DetailRecipientPointMapFlowCallback(DetailRecipientPointMapFlowPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object notNull) {
        switch (this.kind) {
        case 0:
            // Kind 0 casts the argument to RecipientPoint, so any other argument type fails with
            // ClassCastException.
            return DetailRecipientPointMapFlowPresenter.access$refreshOnRecipientPointChange(this.presenter, (RecipientPoint)notNull);
        default:
            // Every other kind casts the argument to Long and refreshes the recipient point by it.
            return DetailRecipientPointMapFlowPresenter.access$refreshRecipientPoint(this.presenter, (Long)notNull);
        }
    }
}
