/*
 * Single IME action listener serving two screens, chosen by kind. The promo-code field applies the
 * code on the done action, and the address field sends its current text to the address presenter
 * on the search action. Only the search branch reports the event as consumed; every other path
 * returns false.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import android.view.KeyEvent;
import android.widget.TextView;

import app.core.context.BaseFragment;

import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;

public final class PromoCodeEditorActionListener
        implements TextView.OnEditorActionListener {

    public final BaseFragment target;
    public final int kind;

    /**
     * With kind 0 the target must be a ZenreRixPromoCodeFragment, and with any other value an
     * AddressSelectionFragment. A mismatch throws ClassCastException in onEditorAction.
     */
    public PromoCodeEditorActionListener(BaseFragment baseFragment, int n) {
        this.kind = n;
        this.target = baseFragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        final int kind;
        final BaseFragment target;
        boolean b = false;
        kind = this.kind;
        target = this.target;
        switch (kind) {
            case 0: {
                ZenreRixPromoCodeFragment fragment = (ZenreRixPromoCodeFragment) target;
                // 6 is the IME "done" action
                if (n == 6) {
                    fragment.getPresenter().onApplyPromoCodeClicked();
                }
                // Returns false even after applying, so the framework's default handling of the
                // done action still runs.
                return false;
            }
            default: {
                AddressSelectionFragment fragment = (AddressSelectionFragment) target;
                // 3 is the IME "search" action
                if (n == 3) {
                    fragment.getPresenter().onTextEntered(String.valueOf(fragment.getBinding().addressInput.getText()));
                    // True marks the search action as consumed. Any other action code falls
                    // through to false and is left to the framework.
                    b = true;
                }
                return b;
            }
        }
    }
}
