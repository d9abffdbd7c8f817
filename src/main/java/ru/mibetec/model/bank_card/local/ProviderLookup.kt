package ru.mibetec.model.bank_card.local

object ProviderLookup {

    @JvmStatic
    fun findProviderByLabel(label : String): BankCard.Provider {
        // Matching is exact and case-sensitive; empty or unmatched labels fall back to UNKNOWN.
        val provider = BankCard.Provider.values().firstOrNull { it.label == label }
        return provider ?: BankCard.Provider.UNKNOWN
    }
}
