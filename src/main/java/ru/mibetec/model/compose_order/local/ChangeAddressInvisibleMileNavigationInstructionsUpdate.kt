/*
 * Copies the address with the invisible-mile navigation instructions set to the given text; a null
 * is stored as it is.
 */
package ru.mibetec.model.compose_order.local

class ChangeAddressInvisibleMileNavigationInstructionsUpdate(
    private val text: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(addressInvisibleMileNavigationInstructionsChanged = text)
    }
}
