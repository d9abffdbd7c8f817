/*
 * Two fragment actions behind Runnable, chosen by the int code from construction. Code 0 shows the
 * keyboard for the focused text field, and any other code tells the presenter that map interaction
 * has ended.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionRunnable implements java.lang.Runnable {
    // Selects which action run() performs.
    public final  int kind;
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment;
    public  AddressSelectionRunnable(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                // getView() returns null when the fragment has no view; then nothing is focused
                // and the runnable does nothing.
                android.view.View view = fragment.getView();
                android.widget.EditText editText = null;
                android.view.View findFocus = view != null ? view.findFocus() : null;
                // If the focused view is not an EditText, or nothing has focus, editText stays
                // null and the keyboard is skipped.
                if (findFocus instanceof android.widget.EditText) {
                    editText = (android.widget.EditText) findFocus;
                }
                // While the fragment's ignoreTextChanges flag is set, the keyboard is not shown,
                // even for a focused field.
                if (editText != null && !fragment.ignoreTextChanges) {
                    fragment.showKeyboardFor(editText);
                    return;
                }
                return;
            }
            default: {
                com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion companion = com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment.Companion;
                fragment.getPresenter().onMapInteractionEnded();
                return;
            }
        }
    }
}
