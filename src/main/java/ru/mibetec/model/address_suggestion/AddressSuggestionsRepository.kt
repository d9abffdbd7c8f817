package ru.mibetec.model.address_suggestion

import address.suggestion.AddressSuggestionsResult
import io.reactivex.Single

/** Address suggestions for a typed query, in the current region. */
interface AddressSuggestionsRepository {
    fun querySuggestions(address: String, formFillingId: String?): Single<AddressSuggestionsResult>
}
