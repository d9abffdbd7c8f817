/*
 * Pairs one SnackbarBuilder with the SnackbarManager passed in as its callbacks.
 */
package ru.mibetec.base.ui.snackbar;

public final class SnackbarEntry {
    public final SnackbarBuilder snackbar;
    public final SnackbarManager callbacks;

    public SnackbarEntry(final SnackbarBuilder snackbar, final SnackbarManager callbacks) {
        this.snackbar = snackbar;
        this.callbacks = callbacks;
    }
}
