/*
 * Replaces the apartment number and sets isApartmentNumberChangedByUser, so a null number still
 * counts as a user change.
 */
package ru.mibetec.model.compose_order.local

class ChangeApartmentNumberUpdate(
    private val apartmentNumber: String?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            apartmentNumberChanged = apartmentNumber
        )
    }
}
