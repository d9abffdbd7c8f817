package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.android.volley.toolbox.j_2
import expandable.ExpandToggledListener
import permissions.PermissionListener
import app.permissions.PermissionsReport

class LocationPermissionListener(
    val fragment: ZenreRixAddressFragment
) : ExpandToggledListener, PermissionListener {

    /**
     * The new expanded state is passed straight to the presenter.
     */
    override fun onExpandToggled(isExpanded: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onExpandContainerClicked(isExpanded)
        }
    }

    override fun onPermissionGranted() {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onLocationPermissionGranter()
        }
    }

    /**
     * deniedForever is passed on so the presenter can tell a permanent denial from a single one.
     */
    override fun onPermissionDenied(report: PermissionsReport) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onLocationPermissionDenied(report.deniedForever)
        }
    }

    /**
     * Cancellation is not forwarded to the presenter; only the token is acted on.
     */
    override fun onRequestCancelled(token: j_2) {
        token.g()
    }
}
