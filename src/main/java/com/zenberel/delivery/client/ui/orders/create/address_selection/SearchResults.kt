/*
 * Builds the ordered rows of an address search list from one snapshot of search state. Saved
 * client addresses come first, then recent addresses filtered by the search text, then at most one
 * of these: a too-short hint, a loading indicator, suggestion rows, or a no-results message. The
 * list is computed once when the object is constructed, so a new instance is needed whenever any
 * input changes. Rows are typed as Any, so the consumer must tell them apart by their concrete
 * class.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import clientaddress.ClientAddress
import clientaddressitems.ClientAddressesItem
import com.zenberel.delivery.client.R
import googleterms.GoogleTermsAndConditionsMessage
import app.localization.Strings
import recentaddressitems.RecentAddressItem
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order_info.local.RecentAddress
import selectionmessages.AddressSelectionMessage
import address.suggestion.AddressSuggestionsResult
import app.address.selection.AddressSuggestionViewItem
import suggestionsloading.AddressSuggestionsIndicatorItem

data class SearchResults(
    val searchString: String,
    val isSearchStringTooShort: Boolean,
    val minSearchStringLength: Int,
    val clientAddresses: List<ClientAddress>,
    val recentAddresses: List<RecentAddress>,
    val isLoadingSuggestions: Boolean,
    val suggestionsResult: AddressSuggestionsResult?,
    val strings: Strings
) {
    val items: List<Any> = buildList {

        // Адреса клиента, если есть
        if (clientAddresses.isNotEmpty()) {
            // All client addresses go into a single group row. Each entry's id is its position in
            // clientAddresses, so ids are unique only within this group.
            add(
                ClientAddressesItem(
                    clientAddresses.mapIndexed { index, clientAddress ->
                        ClientAddressesItem.Item(
                            id = index,
                            title = clientAddress.title,
                            clientAddress = clientAddress
                        )
                    }
                )
            )
        }

        // Недавние адреса, если есть
        var atLeastOneRecentAddressFound = false
        // The id is the index in the unfiltered list, so ids can skip values. For example, if only
        // entry 1 is filtered out, the ids shown are 0 and 2.
        recentAddresses.forEachIndexed { index, item ->
            // Если введенная строка поиска не пустая, дополнительно фильтруем результаты
            if (searchString.isNotBlank()) {
                // Фильтр 1: проверяем на совпадение адрес
                val isAddressMatching = item.address.contains(searchString, ignoreCase = true)
                // Фильтр 2: проверяем на совпадение телефон (только для строки без букв)
                val isPhoneNumberMatching = if (searchString.any { it.isLetter() }) {
                    // Any letter in the search text turns phone matching off. For example, "Lenina
                    // 5" never matches a phone containing 5.
                    false
                } else {
                    val phone = item.phone?.replace("[^0-9]".toRegex(), "")
                    // Non-digits are dropped from both sides, so "+7 (912)" becomes "7912" and
                    // matches a phone stored as "8-7912-...".
                    val filterString = searchString.replace("[^0-9]".toRegex(), "")
                    // Without the empty check, a search such as "-" would reduce to "" and match
                    // every phone, because contains("") is always true.
                    filterString.isNotEmpty() && phone?.contains(filterString) == true
                }
                // Фильтр 3: проверяем на совпадение имя получателя
                val isRecipientNameMatching = item.contactPerson?.contains(searchString, true) == true

                // Если ни один фильтр не срабатывает, пропускаем этот недавний адрес
                if (!isAddressMatching && !isPhoneNumberMatching && !isRecipientNameMatching) return@forEachIndexed
            }

            // The flag is set both when there is no search text and when some filter matched. It
            // controls whether the messages below are shown.
            atLeastOneRecentAddressFound = true
            add(
                RecentAddressItem(
                    id = index,
                    address = item.address,
                    searchString = searchString,
                    phone = item.phone,
                    recipientName = item.contactPerson,
                    recentAddress = item
                )
            )
        }

        // The too-short hint is shown only when no recent address is listed. When one is listed,
        // this branch still wins and no suggestions or loading indicator are added.
        if (isSearchStringTooShort && !atLeastOneRecentAddressFound) {
            val text = strings.formatString(
                R.string.search_results_2,
                mapOf("min_length" to minSearchStringLength.toString())
            )
            add(AddressSelectionMessage(text))
        } else if (isLoadingSuggestions) {
            // While suggestions load, only the indicator is shown, even if older suggestionsResult
            // data exists.
            add(AddressSuggestionsIndicatorItem)
        } else {
            // A null result adds nothing here, so with no result yet the list ends after the
            // recent addresses.
            if (suggestionsResult != null && suggestionsResult.suggestions.isNotEmpty()) {
                val suggestionItems = suggestionsResult.suggestions.map { suggestion ->
                    AddressSuggestionViewItem(
                        address = suggestion.formattedAddress,
                        streetLevelAddress = suggestion.streetLevelAddress,
                        cityLevelAddress = suggestion.cityLevelAddress,
                        highLightText = searchString,
                        addressSuggestion = suggestion
                    )
                }
                addAll(suggestionItems)
                // Показываем информацию о Google Maps (Terms of Service)
                if (suggestionsResult.source == AddressSuggestionsSource.GOOGLE) {
                    // The terms notice follows the suggestion rows, and only for results whose
                    // source is GOOGLE.
                    add(GoogleTermsAndConditionsMessage())
                }
            } else if (suggestionsResult != null && suggestionsResult.suggestions.isEmpty() && !atLeastOneRecentAddressFound) {
                // An empty result shows the not-found text only when no recent address matched
                // either. Otherwise the recent addresses stand alone.
                add(
                    AddressSelectionMessage(
                        text = strings.getString(R.string.search_results_1)
                    )
                )
            }
        }
    }
}
