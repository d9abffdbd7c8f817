/*
 * Routes one callback object to one of five presenter handlers by the index given at construction,
 * passing the presenter and the cast argument. Each handler's return value is passed back to the
 * caller.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import app.delivery.model.RecipientPoint;

import kotlin.jvm.functions.Function1;

public final class PresenterCallbacks implements Function1 {
    @Override
    public Object invoke(Object argument) {
        // Indexes 0 and 3 expect a recipient point; 1 and 2 expect a throwable; index 4, or any
        // other, goes to the force-update error handler.
        switch(this.index) {
            case 0:
                // The cast throws ClassCastException if this index receives an argument that is
                // not a recipient point.
                return DetailRecipientPointFlowPresenter.onFetchRecipientPointSuccess(this.presenter, (RecipientPoint)argument);
            case 1:
                return DetailRecipientPointFlowPresenter.onFetchRecipientPointError(this.presenter, (Throwable)argument);
            case 2:
                return DetailRecipientPointFlowPresenter.onFirstAttachError(this.presenter, (Throwable)argument);
            case 3:
                return DetailRecipientPointFlowPresenter.onFirstAttachSuccess(this.presenter, (RecipientPoint)argument);
            default:
                // Also catches indexes above 4, for example 9, since there is no bounds check.
                return DetailRecipientPointFlowPresenter.onForceUpdateError(this.presenter, (Throwable)argument);
        }
    }

    public final int index;
    public final DetailRecipientPointFlowPresenter presenter;

    public PresenterCallbacks(DetailRecipientPointFlowPresenter presenter, int index) {
        super();
        this.index = index;
        this.presenter = presenter;
    }
}
