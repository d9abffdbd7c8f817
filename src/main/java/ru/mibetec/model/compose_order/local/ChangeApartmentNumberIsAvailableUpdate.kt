/*
 * Records whether an apartment number is available and sets isApartmentNumberChangedByUser, the
 * same flag that ChangeApartmentNumberUpdate sets.
 */
package ru.mibetec.model.compose_order.local

class ChangeApartmentNumberIsAvailableUpdate(
    private val isApartmentNumberAvailable: Boolean
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            isApartmentNumberChangedByUser = true,
            apartmentNumberEnabledChanged = isApartmentNumberAvailable
        )
    }
}
