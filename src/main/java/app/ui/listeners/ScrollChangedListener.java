/*
 * Forwards each scroll change to a static helper chosen by kind: PopUpActivity.vd for 0,
 * PopUpDialog.saveScrollPosition for 1 and IndoorControl.d otherwise.
 */
package app.ui.listeners;

import android.view.ViewTreeObserver;

import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity;

import ru.alneria.sdk.map.IndoorControl;

/**
 * Shared scroll listener; {@code kind} selects which target gets notified.
 */
public final class ScrollChangedListener implements android.view.ViewTreeObserver.OnScrollChangedListener {

    public final int kind;
    public final Object target;

    public ScrollChangedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        // The target is cast on every callback, so it must match kind, or each scroll event throws
        // ClassCastException.
        switch (kind) {
            case 0:
                PopUpActivity.vd((PopUpActivity) target);
                return;
            case 1:
                PopUpDialog.saveScrollPosition((PopUpDialog) target);
                return;
            default:
                IndoorControl.d((IndoorControl) target);
        }
    }
}
