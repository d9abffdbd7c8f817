/*
 * Passes phone input, expand-state and contacts-permission callbacks from ZenreRixAddressFragment
 * to its presenter. One instance serves all three listener interfaces and keeps no state of its
 * own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import app.callbacks.StateChangedListener
import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import phone.PhoneInputListener

class PhoneContactsListener(
    val fragment: ZenreRixAddressFragment
) : StateChangedListener, PhoneInputListener,
    PermissionsListener {
    /**
     * The formatted text goes to the presenter, and when isLast is true the completion call comes
     * after the change, so the final number is passed before input is reported complete.
     */
    override fun onPhoneChanged(normalized: String, formatted: String, isLast: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onPhoneChanged(formatted)
            if (isLast) {
                fragment.presenter.onPhoneInputComplete()
            }
        }
    }

    /**
     * Here expanding or collapsing refers to the additional-details container.
     */
    override fun onStateChanged(isExpanded: Boolean) {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.onAdditionalDetailsContainerClicked(isExpanded)
        }
    }

    override fun onAllowed() {
        with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.readContactsPermissionGranted()
        }
    }

    override fun onDenied(report: PermissionsReport) {
        with(ZenreRixAddressFragment.Companion) {
            // hasPermanentlyDenied is passed on so the presenter can tell a permanent denial from a
            // single one.
            fragment.presenter.readContactsPermissionDenied(report.hasPermanentlyDenied)
        }
    }

    /**
     * Cancellation is not forwarded to the presenter; the request just proceeds.
     */
    override fun onRationaleNeeded(proceed: () -> Unit) {
        // The rationale step is skipped and the permission request continues at once.
        proceed()
    }
}
