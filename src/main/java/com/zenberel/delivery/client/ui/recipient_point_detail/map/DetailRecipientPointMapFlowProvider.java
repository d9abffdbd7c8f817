/*
 * Kotlin no-argument function that returns, by kind, either the screen's presenter or a size in
 * pixels converted from dp.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import kotlin.jvm.functions.Function0;

import ru.mibetec.base.utils.BaseExtensionsKt;

public final class DetailRecipientPointMapFlowProvider implements Function0 {
    public final int kind;
    public final DetailRecipientPointMapFlowFragment fragment;

    public DetailRecipientPointMapFlowProvider(DetailRecipientPointMapFlowFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            // Kind 0 takes the presenter from the fragment's presenter provider.
            return (DetailRecipientPointMapFlowPresenter)this.fragment.getPresenterProvider().get();
        case 1:
            // Kind 1 converts 28 dp to pixels through the fragment, and any other kind converts 32
            // dp.
            return BaseExtensionsKt.dpToPxFromFragment(this.fragment, 28);
        default:
            return BaseExtensionsKt.dpToPxFromFragment(this.fragment, 32);
        }
    }
}
