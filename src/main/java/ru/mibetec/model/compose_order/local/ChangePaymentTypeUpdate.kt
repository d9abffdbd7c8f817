/*
 * Only marks the cash payment choice as changed by the user; it stores no payment value.
 */
package ru.mibetec.model.compose_order.local

object ChangePaymentTypeUpdate : (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(isCashPaymentChangedByUser = true)
    }
}
