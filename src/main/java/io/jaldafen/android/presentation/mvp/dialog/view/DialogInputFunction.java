/*
 * Adapts two DialogFragment.ComposeContent event handlers to Function1 for one fragment. Kind 0
 * receives ChatEvent values, and any other kind receives ChatInputEvent values.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import io.jaldafen.android.presentation.chat.ChatEvent;
import io.jaldafen.android.presentation.chat.input.ChatInputEvent;

import kotlin.jvm.functions.Function1;

public final class DialogInputFunction implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final DialogFragment fragment;

    public DialogInputFunction(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        int kind = this.kind;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return DialogFragment.ComposeContent.handleChatEventLambda(fragment, (ChatEvent) event);
            default:
                return DialogFragment.ComposeContent.handleInputEventLambda(fragment, (ChatInputEvent) event);
        }
    }
}
