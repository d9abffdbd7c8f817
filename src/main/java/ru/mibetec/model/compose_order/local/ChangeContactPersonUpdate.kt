/*
 * Copies the address with the contact person replaced; unlike the phone update, it sets no
 * user-changed flag.
 */
package ru.mibetec.model.compose_order.local

class ChangeContactPersonUpdate(
    private val contactPerson: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(contactPersonChanged = contactPerson)
    }
}
