/*
 * Resolves a stored provider label such as "sberbank" to its Provider; a label that matches none
 * gives UNKNOWN.
 */
package ru.mibetec.model.bank_card.local

object ProviderLookup {

    @JvmStatic
    fun findProviderByLabel(label : String): BankCard.Provider {
        return BankCard.Provider.values().firstOrNull { it.label == label } ?: BankCard.Provider.UNKNOWN
    }
}
