/*
 * Exposes DialogFragment.ComposeContent.reloadChat or initViewModel as a Function0 bound to one
 * fragment.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import kotlin.jvm.functions.Function0;

public final class DialogFragmentSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final DialogFragment fragment;

    /**
     * kind 0 selects reloadChat; any other value selects initViewModel. invoke returns whatever
     * that helper returns.
     */
    public DialogFragmentSupplier(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return DialogFragment.ComposeContent.reloadChat(fragment);
            default:
                return DialogFragment.ComposeContent.initViewModel(fragment);
        }
    }
}
