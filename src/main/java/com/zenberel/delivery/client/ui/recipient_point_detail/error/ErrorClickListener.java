/*
 * Turns a click into a presenter call chosen by the index given at construction, so one class
 * serves more than one button.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import android.view.View;

public final class ErrorClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Index 0 sends the back action; every other index, such as 1, triggers a retry.
        switch(this.index) {
            case 0:
                // Each click goes through the fragment's createPresenter() rather than a presenter
                // held here.
                this.fragment.createPresenter().onBackButtonPressed();
                break;
            default:
                this.fragment.createPresenter().onRetryPressed();
        }

    }
    public final int index;
    public final DetailRecipientPointErrorFragment fragment;

    public ErrorClickListener(DetailRecipientPointErrorFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }
}
