/*
 * Supplies, on demand, either the flow presenter or the screen's argument object, chosen by the
 * index given at construction.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import app.delivery.model.DetailRecipientPointArgs;

import kotlin.jvm.functions.Function0;

public final class PresenterLazyProvider implements Function0 {
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 fetches a presenter from the fragment's provider each time it is
                // invoked.
                return (DetailRecipientPointFlowPresenter) this.fragment.getPresenterProvider().get();
            default:
                // A missing "recipientPointId" key reads as 0, so the args then carry id 0 rather
                // than failing.
                long recipientPointId = this.fragment.requireArguments().getLong("recipientPointId");
                // Any non-zero index builds a new args object on every call.
                return new DetailRecipientPointArgs(recipientPointId);
        }
    }

    public final int index;
    public final DetailRecipientPointFlowFragment fragment;

    public PresenterLazyProvider(DetailRecipientPointFlowFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

}
