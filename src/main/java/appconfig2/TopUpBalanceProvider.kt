/*
 * Converts a top-up provider DTO, resolving its provider string to a BillProvider and wrapping
 * both amounts in Money.
 */
package appconfig2

import app.dto3.TopUpBalanceProviderDto

import ru.mibetec.base.model.money.Money
import ru.mibetec.model.appconfig.server.local.BillProvider

data class TopUpBalanceProvider(
    val billProvider: BillProvider,
    val minAmount: Money,
    val defaultAmount: Money,
    val isEmailRequired: Boolean
) {

    /**
     * A null billProvider throws before any matching, while a string that matches no entry falls
     * back to UNKNOWN; all other fields are required.
     */
    constructor(dto: TopUpBalanceProviderDto) : this(
        // Matches the provider's label or enum name, ignoring case
        billProvider = dto.billProvider!!.let { label ->
            BillProvider.entries.firstOrNull {
                // If several entries match, the first in BillProvider's declaration order wins.
                it.label.equals(label, ignoreCase = true) || it.name.equals(label, ignoreCase = true)
            }
        } ?: BillProvider.UNKNOWN,
        minAmount = Money(dto.minAmount!!),
        defaultAmount = Money(dto.defaultAmount!!),
        isEmailRequired = dto.isEmailRequired!!
    )

}
