/*
 * Routes a click on the location permission dialog to the presenter. One listener class serves
 * both buttons, and the index chosen at construction decides which presenter action runs.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import android.view.View;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public LocationPermissionClickListener(LocationPermissionFragment locationPermissionFragment, int i) {
        this.index = i;
        this.fragment = locationPermissionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 means accept. Every other value reaches decline, so only 0 ever triggers the
        // accept action.
        switch (this.index) {
            case 0:
                LocationPermissionFragment locationPermissionFragment = this.fragment;
                MultiUseHelper multiUseHelper = LocationPermissionFragment.defaultFactory;
                // The clicked View is ignored: only the index decides the action, and the
                // presenter is fetched from the fragment on each click.
                locationPermissionFragment.createPresenter().onAcceptClicked();
                return;
            default:
                LocationPermissionFragment locationPermissionFragment2 = this.fragment;
                MultiUseHelper multiUseHelper2 = LocationPermissionFragment.defaultFactory;
                locationPermissionFragment2.createPresenter().onDeclineClicked();
                return;
        }
    }

    public final int index;

    public final LocationPermissionFragment fragment;
}
