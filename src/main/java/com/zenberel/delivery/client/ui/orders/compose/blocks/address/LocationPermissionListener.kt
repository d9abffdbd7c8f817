package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import app.callbacks.StateChangedListener
import app.permissions.PermissionsListener
import app.permissions.PermissionsReport

class LocationPermissionListener(
    val fragment: ZenreRixAddressFragment
) : StateChangedListener, PermissionsListener {

    /**
     * The new expanded state is passed straight to the presenter.
     */
    override fun onStateChanged(isExpanded: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onExpandContainerClicked(isExpanded)
        }
    }

    override fun onAllowed() {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onLocationPermissionGranter()
        }
    }

    /**
     * hasPermanentlyDenied is passed on so the presenter can tell a permanent denial from a single one.
     */
    override fun onDenied(report: PermissionsReport) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onLocationPermissionDenied(report.hasPermanentlyDenied)
        }
    }

    /**
     * Cancellation is not forwarded to the presenter; the request just proceeds.
     */
    override fun onRationaleNeeded(proceed: () -> Unit) {
        proceed()
    }
}
