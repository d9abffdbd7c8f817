/*
 * Replaces the contact phone and sets isContactPhoneChangedByUser, so even a null phone is
 * recorded as a user edit.
 */
package ru.mibetec.model.compose_order.local

class ChangeContactPhoneUpdate(
    private val phoneNumber: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            isContactPhoneChangedByUser = true,
            contactPhoneChanged = phoneNumber
        )
    }
}
