/*
 * Binds a text, a Long and a state object to one of two DialogFragment.ComposeContent click
 * handlers and exposes the result as a Function0. onResolvedClick runs for kind 0 and
 * onNotResolvedClick for any other kind.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import androidx.compose.runtime.h0_2;

import kotlin.jvm.functions.Function0;

public final class DialogLongSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String text;
    public final Long id;
    public final h0_2 scope;

    /**
     * id is a boxed Long and is stored and passed without unboxing, so a null value reaches the
     * handler unchanged.
     */
    public DialogLongSupplier(String text, Long id, h0_2 scope, int kind) {
        this.kind = kind;
        this.text = text;
        this.id = id;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogFragment.ComposeContent.onResolvedClick(this.text, this.id, this.scope);
            default:
                return DialogFragment.ComposeContent.onNotResolvedClick(this.text, this.id, this.scope);
        }
    }
}
