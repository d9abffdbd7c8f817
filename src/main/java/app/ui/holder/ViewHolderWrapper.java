/*
 * Holds one Presenter, fixed at construction, and has no other state or behaviour.
 */
package app.ui.holder;

public final class ViewHolderWrapper {

    public final Presenter presenter;

    public ViewHolderWrapper(Presenter presenter) {
        this.presenter = presenter;
    }
}
