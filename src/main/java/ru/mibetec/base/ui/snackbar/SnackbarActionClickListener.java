/*
 * A click listener that calls the action config's onClickListener on every click, whatever value
 * kind holds.
 */
package ru.mibetec.base.ui.snackbar;

import android.view.View;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final int kind;
    public final app.snackbar.SnackbarActionConfig action;

    public SnackbarActionClickListener(final app.snackbar.SnackbarActionConfig action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                action.onClickListener.invoke();
                return;
            default:
                action.onClickListener.invoke();
        }
    }
}
