/*
 * Routes one-argument callbacks from ZenreRixAddressFragment to its presenter. The constructor id
 * decides which presenter method runs and how the argument is cast.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent

/**
 * Input and snackbar callbacks of [ZenreRixAddressFragment], selected by [id].
 */
class AddressTextListener(
    val fragment: ZenreRixAddressFragment,
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(ZenreRixAddressFragment.Companion) {
            // Ids 0, 2 and 5 only cast the argument to String and then report that input is
            // complete, so an argument of the wrong type throws ClassCastException. Id 3 clears
            // errorShown after a snackbar is dismissed. Any id not listed falls to the
            // contact-person change.
            when (id) {
                0 -> {
                    p1 as String
                    fragment.presenter.onContractPersonInputComplete()
                }
                1 -> fragment.presenter.onClientOrderIdChanged(p1 as String)
                2 -> {
                    p1 as String
                    fragment.presenter.onClientOrderIdInputCompete()
                }
                3 -> {
                    p1 as SnackbarDismissEvent
                    fragment.errorShown = false
                }
                4 -> fragment.presenter.onInvisibleMileNavigationInstructionsChanged(
                    p1 as String
                )
                5 -> {
                    p1 as String
                    fragment.presenter.onInvisibleMileNavigationInstructionsInputComplete()
                }
                else -> fragment.presenter.onContactPersonChanged(p1 as String)
            }
        }
    }

}
