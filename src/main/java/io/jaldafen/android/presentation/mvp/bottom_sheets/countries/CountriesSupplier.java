/*
 * Wraps one of three helpers as a Function0 over the same captured scope, callback and state:
 * CountriesBottomSheetSdkActivityKt.dismissSheetAction, ErrorSheetKt.launchDismiss or
 * MessageActionsBottomSheetKt.launchDismiss. kind, fixed at construction, decides which helper
 * runs, so sheets of different kinds can share one class.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets.countries;

import androidx.compose.runtime.h0_2;

import io.jaldafen.android.presentation.mvp.bottom_sheets.ErrorSheetKt;
import io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.B_2;

public final class CountriesSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final B_2 scope;
    public final Function0 callback;
    public final h0_2 state;

    /**
     * kind 0 picks dismissSheetAction and 1 picks the error sheet's launchDismiss; any other value
     * picks the message-actions sheet's launchDismiss. Every branch passes scope, callback and
     * state in that order.
     */
    public CountriesSupplier(B_2 scope, Function0 callback, h0_2 state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CountriesBottomSheetSdkActivityKt.dismissSheetAction(this.scope, this.callback, this.state);
            case 1:
                return ErrorSheetKt.launchDismiss(this.scope, this.callback, this.state);
            default:
                return MessageActionsBottomSheetKt.launchDismiss(this.scope, this.callback, this.state);
        }
    }
}
