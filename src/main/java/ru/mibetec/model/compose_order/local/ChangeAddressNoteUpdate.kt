/*
 * Copies the address with its note replaced by the given value, including null.
 */
package ru.mibetec.model.compose_order.local

class ChangeAddressNoteUpdate(
    private val note: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(addressNoteChanged = note)
    }
}
