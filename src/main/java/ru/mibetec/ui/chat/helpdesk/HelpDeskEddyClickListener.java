/*
 * Handles clicks for the help desk fragment, choosing the action by variant: closing the screen or
 * retrying through the presenter.
 */
package ru.mibetec.ui.chat.helpdesk;

import android.view.View;

public final class HelpDeskEddyClickListener implements View.OnClickListener {

    // 0 closes the screen, any other value retries loading.
    public final int variant;
    public final HelpDeskEddyFragment fragment;

    public HelpDeskEddyClickListener(final HelpDeskEddyFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (variant) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click that arrives after detach fails here.
                fragment.requireActivity().finish();
                return;
            default:
                fragment.getPresenter().onRetryPressed();
                return;
        }
    }

}
