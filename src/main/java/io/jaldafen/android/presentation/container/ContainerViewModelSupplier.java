/*
 * Wraps one of three no-argument SdkContainerScreen actions as a Function0, capturing the
 * SdkContainerViewModel once so the chosen action runs against it on each invoke.
 */
package io.jaldafen.android.presentation.container;

import kotlin.jvm.functions.Function0;

public final class ContainerViewModelSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final SdkContainerViewModel viewModel;

    /**
     * kind 0 runs onCloseClick and 1 runs onBackClick; every other value falls through to
     * Actions.onNewDialogClick.
     */
    public ContainerViewModelSupplier(SdkContainerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        SdkContainerViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                return SdkContainerScreen.onCloseClick(viewModel);
            case 1:
                return SdkContainerScreen.onBackClick(viewModel);
            default:
                return SdkContainerScreen.Actions.onNewDialogClick(viewModel);
        }
    }
}
