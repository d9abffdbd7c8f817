/*
 * Routes clicks on the web order screen's two buttons to the fragment's presenter, using the
 * action code given at construction to pick the handler.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import android.view.View;

public final class ComposeBuyoutOrderWebClickListener implements View.OnClickListener {
    // 0 handles the close button, any other value the retry button
    public final int action;
    public final ComposeBuyoutOrderWebFragment fragment;

    public ComposeBuyoutOrderWebClickListener(ComposeBuyoutOrderWebFragment composeBuyoutOrderWebFragment, int action) {
        this.action = action;
        this.fragment = composeBuyoutOrderWebFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched exactly, so 1, 2 or any negative code all take the retry branch; the
        // presenter is fetched from the fragment on each click rather than kept.
        switch (this.action) {
            case 0:
                this.fragment.getPresenter().onCloseButtonClicked();
                return;
            default:
                this.fragment.getPresenter().onRetryButtonClicked();
                return;
        }
    }
}
