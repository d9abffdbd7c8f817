/*
 * Groups the suggestions for one requested address with their source and final-address detection
 * flag.
 */
package address.suggestion

import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource

data class AddressSuggestionsResult(
    val requestAddress: String,
    val suggestions: ArrayList<AddressSuggestion>,
    val isFinalAddressDetectionAvailable: Boolean,
    val source: AddressSuggestionsSource
)
