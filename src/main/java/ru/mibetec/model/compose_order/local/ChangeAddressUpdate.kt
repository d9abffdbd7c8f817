/*
 * Sets the new address text and location in one copy and marks the address as touched, even when
 * either value is null.
 */
package ru.mibetec.model.compose_order.local

import ru.mibetec.base.utils.GeoLocation

class ChangeAddressUpdate(
    private val address: String?,
    private val location: GeoLocation?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            touched = true,
            addressChanged = address,
            locationChanged = location
        )
    }
}
