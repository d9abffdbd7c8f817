/*
 * Packs one of four static DialogFragment steps as a Runnable bound to a single fragment, so the
 * step can be handed to any code that accepts a Runnable.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

public final class DialogFragmentRunnable implements Runnable {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final DialogFragment fragment;

    /**
     * kind 0 runs runScrollToBottom, 1 runs runShowKeyboard and 2 runs runRequestFocus; any other
     * value runs runUpdateInsets. The stored fragment is passed to the step each time run is
     * called.
     */
    public DialogFragmentRunnable(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                DialogFragment.runScrollToBottom(fragment);
                return;
            case 1:
                DialogFragment.runShowKeyboard(fragment);
                return;
            case 2:
                DialogFragment.runRequestFocus(fragment);
                return;
            default:
                DialogFragment.runUpdateInsets(fragment);
                return;
        }
    }
}
