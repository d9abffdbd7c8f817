/*
 * Turns a click into one presenter action chosen by the int fixed at construction: 0 calls
 * promocodeOrderCreateClick, 1 promocodeCopyClick, 2 onClickOutside, and 3 or any other value
 * onCloseClick.
 */
package ru.mibetec.client.ui.notification_center.details;

import android.view.View;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;

public final class PromocodeClickListener implements View.OnClickListener {
    public final NotificationDetailsFragment fragment;
    public final int value;

    public PromocodeClickListener(NotificationDetailsFragment receiver, int value) {
        this.value = value;
        this.fragment = receiver;
    }

    @Override
    public final void onClick(View it) {
        // The clicked View is not read; only the stored value picks the branch.
        switch (this.value) {
            case 0: {
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                // The presenter is fetched from the fragment at click time, so each click reaches
                // whatever getPresenter returns then.
                this.fragment.getPresenter().promocodeOrderCreateClick();
                return;
            }
            case 1: {
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                this.fragment.getPresenter().promocodeCopyClick();
                return;
            }
            case 2: {
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                this.fragment.getPresenter().onClickOutside();
                return;
            }
            case 3: {
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                this.fragment.getPresenter().onCloseClick();
                return;
            }
            // The default branch matches case 3, so an unexpected value such as 9 still ends in
            // onCloseClick.
            default: {
                MultiUseHelper helper = NotificationDetailsFragment.multiUseHelper;
                this.fragment.getPresenter().onCloseClick();
                return;
            }
        }
    }
}
