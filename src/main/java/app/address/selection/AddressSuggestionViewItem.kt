/*
 * Pairs an address suggestion with its full, street-level, optional city-level and highlight text,
 * presented as a search result.
 */
package app.address.selection

import search.AddressSearchResult
import address.suggestion.AddressSuggestion

data class AddressSuggestionViewItem(
    val address: String,
    val streetLevelAddress: String,
    val cityLevelAddress: String?,
    val highLightText: String,
    val addressSuggestion: AddressSuggestion,
) : AddressSearchResult {
}
