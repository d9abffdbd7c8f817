/*
 * Copies the address with the entrance number replaced; a null is stored as given, not skipped.
 */
package ru.mibetec.model.compose_order.local

class ChangeEntranceNumberUpdate(
    private val entranceNumber: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(entranceNumberChanged = entranceNumber)
    }
}
