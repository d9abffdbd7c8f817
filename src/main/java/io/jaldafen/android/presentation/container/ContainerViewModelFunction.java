/*
 * Routes a single click argument to one of two SdkContainerScreen.Actions handlers, both called
 * with the same captured SdkContainerViewModel; kind, chosen at construction, picks the handler.
 */
package io.jaldafen.android.presentation.container;

import io.jaldafen.android.presentation.tickets.TicketCardUiItem;

import kotlin.jvm.functions.Function1;

public final class ContainerViewModelFunction implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final SdkContainerViewModel viewModel;

    /**
     * With kind 0, invoke treats its argument as a String for onDialogClick. Any other kind
     * expects a TicketCardUiItem for onTicketClick. An argument of the wrong type fails at the
     * cast with ClassCastException.
     */
    public ContainerViewModelFunction(SdkContainerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        SdkContainerViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                return SdkContainerScreen.Actions.onDialogClick(viewModel, (String) value);
            default:
                return SdkContainerScreen.Actions.onTicketClick(viewModel, (TicketCardUiItem) value);
        }
    }
}
