/*
 * Click listener shared by two views of the fullscreen order-details fragment. Index 0 sends a
 * back press to the presenter, and any other index calls onMessagesPressed.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import android.view.View;


public final class FullscreenDetailOrderFlowClickListener implements View.OnClickListener {
    public final int index;
    public final FullscreenDetailOrderFlowFragment fragment;

    public FullscreenDetailOrderFlowClickListener(FullscreenDetailOrderFlowFragment fullscreenDetailOrderFlowFragment, int index) {
        this.index = index;
        this.fragment = fullscreenDetailOrderFlowFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FullscreenDetailOrderFlowFragment fullscreenDetailOrderFlowFragment = this.fragment;
        // Only exactly 0 means back; 1, 5 or any other value reaches onMessagesPressed.
        if (i != 0) {
            FullscreenDetailOrderFlowFragment.Companion companion = FullscreenDetailOrderFlowFragment.Companion;
            fullscreenDetailOrderFlowFragment.getPresenter().onMessagesPressed();
        } else {
            FullscreenDetailOrderFlowFragment.Companion companion = FullscreenDetailOrderFlowFragment.Companion;
            fullscreenDetailOrderFlowFragment.getPresenter().onBackPressed();
        }
    }
}
