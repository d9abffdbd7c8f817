/*
 * Implements a Kotlin Function0 that supplies values for DetailRecipientPointFragment. Id 0
 * returns the presenter from the fragment's presenter provider. Any other id returns the
 * fullscreenMode flag from the fragment's arguments.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

import kotlin.jvm.functions.Function0;

public final class RecipientPointSupplier implements Function0 {
    public final int id;
    public final DetailRecipientPointFragment fragment;

    public RecipientPointSupplier(DetailRecipientPointFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return (DetailRecipientPointPresenter) this.fragment.getPresenterProvider().get();
            }
            default: {
                // requireArguments throws when the fragment has no arguments. A missing key makes
                // Bundle.getBoolean return false.
                return this.fragment.requireArguments().getBoolean("fullscreenMode");
            }
        }
    }
}
