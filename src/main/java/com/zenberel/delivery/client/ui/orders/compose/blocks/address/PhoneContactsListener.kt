package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.android.volley.toolbox.j_2
import expandable.ExpandToggledListener
import permissions.PermissionListener
import app.permissions.PermissionsReport
import phone.PhoneInputListener

/**
 * One object serves as the phone-input, expand and contacts-permission listener for the same
 * fragment.
 */
class PhoneContactsListener(
    val fragment: ZenreRixAddressFragment
) : ExpandToggledListener, PhoneInputListener,
    PermissionListener {
    /**
     * Only the formatted number reaches the presenter. Completion is reported after the change,
     * and only when isLast is true.
     */
    override fun onPhoneChanged(normalized: String, formatted: String, isLast: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onPhoneChanged(formatted)
            if (isLast) {
                fragment.presenter.onPhoneInputComplete()
            }
        }
    }

    override fun onExpandToggled(isExpanded: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onAdditionalDetailsContainerClicked(isExpanded)
        }
    }

    override fun onPermissionGranted() {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.readContactsPermissionGranted()
        }
    }

    override fun onPermissionDenied(report: PermissionsReport) {
        with(ZenreRixAddressFragment.Companion) {
            // deniedForever is passed on so the presenter can tell a permanent denial from a
            // single one.
            fragment.presenter.readContactsPermissionDenied(report.deniedForever)
        }
    }

    /**
     * Cancellation is not forwarded to the presenter; only the token is acted on.
     */
    override fun onRequestCancelled(token: j_2) {
        token.g()
    }
}
