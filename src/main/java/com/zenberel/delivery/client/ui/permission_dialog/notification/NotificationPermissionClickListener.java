/*
 * Routes a click on the notification permission dialog to the fragment's presenter, with kind
 * picking the callback: 0 calls onAcceptClicked, any other value calls onDeclineClicked, so one
 * class serves both buttons.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import android.view.View;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationPermissionFragment fragment;

    public NotificationPermissionClickListener(NotificationPermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotificationPermissionFragment.Companion companion = NotificationPermissionFragment.Companion;
                // The presenter is looked up on each click, not captured when the listener is
                // built.
                fragment.getPresenter().onAcceptClicked();
                break;
            default:
                companion = NotificationPermissionFragment.Companion;
                fragment.getPresenter().onDeclineClicked();
        }
    }
}
