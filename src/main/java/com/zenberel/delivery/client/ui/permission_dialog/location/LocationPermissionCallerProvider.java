/*
 * Supplies, on demand, one of two values that the location permission fragment needs. Which value
 * it supplies is picked by the index given at construction.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;

import kotlin.jvm.functions.Function0;

public final class LocationPermissionCallerProvider implements Function0<Object> {
    public LocationPermissionCallerProvider(LocationPermissionFragment locationPermissionFragment, int i) {
        this.index = i;
        this.fragment = locationPermissionFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields the presenter from the fragment's provider. Any other index, not just 1,
        // reads the caller type.
        switch (this.index) {
            case 0:
                LocationPermissionFragment locationPermissionFragment = this.fragment;
                MultiUseHelper multiUseHelper = LocationPermissionFragment.defaultFactory;
                return (LocationPermissionPresenter) locationPermissionFragment.getPresenterProvider().get();
            default:
                LocationPermissionFragment locationPermissionFragment2 = this.fragment;
                MultiUseHelper multiUseHelper2 = LocationPermissionFragment.defaultFactory;
                // Reads the int argument stored under "callerType", defaulting to 0, and uses it
                // as a position in CallerType's entries. requireArguments throws if the fragment
                // has no arguments, and a position outside the entries throws from get.
                return (CallerType) CallerType.getEntries().get(locationPermissionFragment2.requireArguments().getInt("callerType", 0));
        }
    }

    public final int index;

    public final LocationPermissionFragment fragment;
}
