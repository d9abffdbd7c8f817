package ru.mibetec.model.address_suggestion

import io.reactivex.Single
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.region.RegionsProvider2
import suggestions.AddressSuggestionItem
import suggestions.AddressSuggestions

class AddressSuggestionsProvider(
  private val api: AddressSuggestionsApi,
  private val regionProvider: RegionsProvider2,
) : AddressSuggestionsRepository {

  /**
   * A response source is matched to an AddressSuggestionsSource name ignoring case, and a missing
   * or unknown one becomes UNKNOWN. A null suggestions list fails the Single; a null isExact
   * counts as false.
   */
  override fun querySuggestions(
    address: String,
    source: String?,
  ): Single<AddressSuggestions> =
    api
      .querySuggestions(
        address = address,
        regionId = regionProvider.currentRegion.id,
        source = source,
      )
      .map { response ->
        AddressSuggestions(
          query = address,
          items = response.suggestions!!.map { AddressSuggestionItem(it) },
          isExact = response.isExact ?: false,
          source = response.source?.let { responseSource ->
            AddressSuggestionsSource.entries.firstOrNull { it.name.equals(responseSource, ignoreCase = true) }
              ?: AddressSuggestionsSource.UNKNOWN
          } ?: AddressSuggestionsSource.UNKNOWN
        )
      }
}
