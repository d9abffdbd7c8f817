/*
 * Adapts two Compose content functions to the two-argument Function2 shape, which takes a Composer
 * and a boxed Integer change value. Each constructor fixes kind and stores its arguments in shared
 * untyped fields. invoke reads kind, casts those fields back to the types that constructor
 * received, and forwards them with the composer and change value to
 * SdkContainerScreen.restartContainerContent or ListDialogsScreen.restartListDialogsContent. The
 * class is final, its fields are final, and only these two constructors set them, so each kind
 * always finds the field types its branch casts to.
 */
package io.jaldafen.android.presentation.container;

import androidx.compose.runtime.Composer;

import chat.list.ListHeaderData;

import io.jaldafen.android.core.main.ThemeSdk;
import io.jaldafen.android.presentation.mvp.list_dialogs.view.ListDialogsScreen;
import io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel.ListDialogsViewModel;
import io.jaldafen.android.presentation.tickets.TicketsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * owner, state, theme and handler hold different types per kind. For kind 0 they are a
     * ConversationUiState, ListHeaderData, OperatorInfo and String; for kind 1 they are a
     * ListDialogsViewModel, TicketsViewModel, ThemeSdk and Function1.
     */
    public final Object owner;
    public final Object state;
    public final long count;
    public final int mode;
    public final Object theme;
    public final Object handler;
    public final Function0 onClick;
    /**
     * Typed as kotlin.Function so it can hold the Function0 of kind 0 or the Function1 of kind 1;
     * invoke casts it back to the matching arity.
     */
    public final kotlin.Function onDismiss;
    public final int flags;

    /**
     * Builds the kind 0 instance for the container content. The OperatorInfo goes into theme and
     * the text into handler, where invoke reads them back with the same casts.
     */
    public ComposeContentLambda(ConversationUiState conversationUiState, ListHeaderData listHeaderData, long count, int mode, OperatorInfo operatorInfo, String text, Function0 onClick, Function0 onDismiss, int flags) {
        this.kind = 0;
        this.owner = conversationUiState;
        this.state = listHeaderData;
        this.count = count;
        this.mode = mode;
        this.theme = operatorInfo;
        this.handler = text;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Copies the fields both kinds share into locals before branching, so both branches pass
        // the same count, mode, onClick and flags.
        int kind = this.kind;
        long count = this.count;
        int mode = this.mode;
        Function0 onClick = this.onClick;
        int flags = this.flags;
        switch (kind) {
            case 0:
                ConversationUiState conversationUiState = (ConversationUiState) this.owner;
                ListHeaderData listHeaderData = (ListHeaderData) this.state;
                OperatorInfo operatorInfo = (OperatorInfo) this.theme;
                String text = (String) this.handler;
                Function0 onDismiss = (Function0) this.onDismiss;
                Composer composer = (Composer) composerObject;
                // The change value arrives boxed; unboxing throws if it is null or not an Integer.
                int changed = ((Integer) changedObject).intValue();
                return SdkContainerScreen.restartContainerContent(conversationUiState, listHeaderData, count, mode, operatorInfo, text, onClick, onDismiss, flags, composer, changed);
            // Any kind other than 0 takes this branch; the second constructor is the only one that
            // sets another value, 1.
            default:
                ListDialogsViewModel viewModel = (ListDialogsViewModel) this.owner;
                TicketsViewModel ticketsViewModel = (TicketsViewModel) this.state;
                ThemeSdk themeSdk = (ThemeSdk) this.theme;
                Function1 handler = (Function1) this.handler;
                Function1 onDismissCallback = (Function1) this.onDismiss;
                Composer listComposer = (Composer) composerObject;
                int listChanged = ((Integer) changedObject).intValue();
                return ListDialogsScreen.restartListDialogsContent(viewModel, ticketsViewModel, themeSdk, count, mode, handler, onClick, onDismissCallback, flags, listComposer, listChanged);
        }
    }

    /**
     * Builds the kind 1 instance for the dialog list content. Unlike kind 0, onDismiss here must
     * be a Function1.
     */
    public ComposeContentLambda(ListDialogsViewModel viewModel, TicketsViewModel ticketsViewModel, ThemeSdk themeSdk, long count, int mode, Function1 handler, Function0 onClick, Function1 onDismiss, int flags) {
        this.kind = 1;
        this.owner = viewModel;
        this.state = ticketsViewModel;
        this.theme = themeSdk;
        this.count = count;
        this.mode = mode;
        this.handler = handler;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
}
