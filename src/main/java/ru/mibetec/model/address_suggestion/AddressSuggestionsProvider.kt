package ru.mibetec.model.address_suggestion

import io.reactivex.Single
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import app.tracking.Tracker
import address.suggestion.AddressSuggestion
import address.suggestion.AddressSuggestionsResult

class AddressSuggestionsProvider(
  private val api: AddressSuggestionsApi,
  private val regionProvider: Tracker,
) : AddressSuggestionsRepository {

  /**
   * A response source is matched to an AddressSuggestionsSource name ignoring case, and a missing
   * or unknown one becomes UNKNOWN. A null suggestions list fails the Single; a null final-address
   * flag counts as false.
   */
  override fun querySuggestions(
    address: String,
    formFillingId: String?,
  ): Single<AddressSuggestionsResult> =
    api
      .querySuggestions(
        address = address,
        regionId = regionProvider.selectedRegion().regionId,
        formFillingId = formFillingId,
      )
      .map { response ->
        AddressSuggestionsResult(
          requestAddress = address,
          suggestions = ArrayList(response.getSuggestions()!!.map { AddressSuggestion(it) }),
          isFinalAddressDetectionAvailable = response.isFinalAddressDetectionAvailable() ?: false,
          source = response.getGeoSuggestionProvider()?.let { responseSource ->
            AddressSuggestionsSource.entries.firstOrNull { it.name.equals(responseSource, ignoreCase = true) }
              ?: AddressSuggestionsSource.UNKNOWN
          } ?: AddressSuggestionsSource.UNKNOWN
        )
      }
}
