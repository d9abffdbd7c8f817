/*
 * Handles two address-panel callbacks, chosen by switching_field. A value of 0 expands the
 * fragment's panel and ignores the argument. Any other number passes the clicked position to the
 * presenter's addressClick. Both branches return Unit.INSTANCE.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared body of two lambdas; switching_field selects which one runs.
public final class AddressClickHandler implements Function1 {
    public final int switching_field;
    public final AddressesFragment fragment;

    public AddressClickHandler(AddressesFragment addressesFragment, int switchingField) {
        this.switching_field = switchingField;
        this.fragment = addressesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                fragment.getBinding().panel.expand(true);
                return Unit.INSTANCE;
            default:
                // obj must be a non-null Integer: null fails on unboxing, and any other type fails
                // the cast.
                int addressPosition = (Integer) obj;
                fragment.getPresenter().addressClick(addressPosition);
                return Unit.INSTANCE;
        }
    }
}
