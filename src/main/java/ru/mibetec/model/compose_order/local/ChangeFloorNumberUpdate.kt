/*
 * Copies the address with the floor number replaced; the text is stored unparsed, including null.
 */
package ru.mibetec.model.compose_order.local

class ChangeFloorNumberUpdate(
    private val floorNumber: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(floorNumberChanged = floorNumber)
    }
}
