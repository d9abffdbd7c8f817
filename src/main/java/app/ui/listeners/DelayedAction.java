/*
 * Runnable whose target and integer value are fixed at construction. kind picks the target's type,
 * so an object of the wrong type fails with ClassCastException only when run executes.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.choice.ChoiceCallback;

import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity;

/**
 * Shared runnable; {@code kind} selects which target receives {@code value}.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final Object target;
    public final int value;

    public DelayedAction(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 pass value to static helpers of PopUpActivity and PopUpDialog. Any kind
        // other than 0 to 2 passes it to ChoiceCallback.handle.
        switch (kind) {
            case 0:
                PopUpActivity.wd((PopUpActivity) target, value);
                return;
            case 1:
                PopUpDialog.setHeightOf((PopUpDialog) target, value);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.p.get();
                // Nothing happens when p.get() yields null; otherwise value goes to u together
                // with false.
                if (view != null) {
                    sideSheetBehavior.u(view, value, false);
                }
                return;
            default:
                ((ChoiceCallback) target).handle(value);
        }
    }
}
