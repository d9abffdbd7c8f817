/*
 * Sets the money operation and derives the cash-prepayment flag from it: only COD gives true, so
 * any other operation, or null, gives false.
 */
package ru.mibetec.model.compose_order.local

import ru.mibetec.model.appconfig.server.local.MoneyOperation

class ChangeMoneyOperationUpdate(
    private val moneyOperation: MoneyOperation?
): (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            moneyOperationChanged = moneyOperation,
            priceIsCashPrepaymentChanged = moneyOperation == MoneyOperation.COD
        )
    }
}
