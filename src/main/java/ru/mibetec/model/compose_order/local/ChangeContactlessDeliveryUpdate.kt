/*
 * Copies the address with the contactless delivery flag overwritten by the given value.
 */
package ru.mibetec.model.compose_order.local

class ChangeContactlessDeliveryUpdate(
        private val isContactlessDelivery: Boolean
) : (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress =
            oldData.copy(contactlessDelivery = isContactlessDelivery)
}
