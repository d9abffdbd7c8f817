package com.zenberel.delivery.client.ui.orders.create.address_selection

import address.suggestion.AddressSuggestion
import address.suggestion.AddressSuggestionsResult
import app.address.selection.AddressSuggestionViewItem
import app.localization.Strings
import googleterms.GoogleTermsAndConditionsMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import recentaddressitems.RecentAddressItem
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order_info.local.RecentAddress
import selectionmessages.AddressSelectionMessage
import suggestionsloading.AddressSuggestionsIndicatorItem
import testing.Recorder

/** Job 35: the address search list, recent addresses first, then a hint, a loader or the suggestions (the nothing-found message: AddressSelectionActivityTest). */
class SearchResultsTest {
    private val strings = object : Strings by Recorder().of() {
        override fun getString(stringResourceId: Int) = "#$stringResourceId"
        override fun formatString(stringResourceId: Int, namedArguments: Map<String, String>) = "#$stringResourceId$namedArguments"
    }
    private val recent = listOf(
        RecentAddress(1, 1, "Tverskaya 1", "+7 912 345-67-89", null, null, "Anna", null, null, null, null, false, null),
        RecentAddress(2, 2, "Arbat 5", null, null, null, "Boris", null, null, null, null, false, null),
    )

    /**
     * With found left null no suggestions result is passed at all; otherwise each name becomes a
     * suggestion that uses it for both of its first two fields.
     */
    private fun search(text: String, tooShort: Boolean = false, loading: Boolean = false, found: List<String>? = null) = SearchResults(
        text, tooShort, 3, emptyList(), recent, loading,
        found?.let { AddressSuggestionsResult(text, ArrayList(it.map { a -> AddressSuggestion(a, a, "Moscow", true, null, null) }), true, AddressSuggestionsSource.GOOGLE) },
        strings
    ).items

    private fun shown(items: List<Any>) = items.map {
        when (it) {
            is RecentAddressItem -> "recent ${it.address}"
            is AddressSuggestionViewItem -> "found ${it.address}"
            is AddressSelectionMessage -> it.text
            is GoogleTermsAndConditionsMessage -> "terms"
            // Without "is", this branch compares the item by equality with the indicator object
            // itself.
            AddressSuggestionsIndicatorItem -> "loading"
            else -> it.toString()
        }
    }

    @Test
    fun recentAddressesMatchByAddressPhoneDigitsOrRecipient() {
        // A blank query keeps both recent addresses.
        assertEquals(listOf("recent Tverskaya 1", "recent Arbat 5"), shown(search(" ")))
        // Matched by digits against "+7 912 345-67-89"; Arbat 5 has no phone and drops out.
        assertEquals(listOf("recent Tverskaya 1"), shown(search("(912) 345")))
        // A lone "+", typed before a phone's digits, has no digit to match.
        assertEquals(emptyList<String>(), shown(search("+")))
        // "bor" matches the recipient Boris, though the case differs.
        assertEquals(listOf("recent Arbat 5"), shown(search("bor")))
        // The loader comes after the matching recent address.
        assertEquals(listOf("recent Arbat 5", "loading"), shown(search("arbat", loading = true)))
    }

    @Test
    fun theHintLoaderAndSuggestionsTakeTurnsAfterTheRecentAddresses() {
        // No recent address matches "zz", and only the hint shows, without the loader.
        assertEquals(listOf("#2131951674{min_length=3}"), shown(search("zz", tooShort = true, loading = true)))
        assertEquals(listOf("recent Arbat 5"), shown(search("ar", tooShort = true)))
        assertEquals(listOf("found Zubovsky 2", "terms"), shown(search("zubov", found = listOf("Zubovsky 2"))))
        // An empty result adds neither suggestions nor the terms item.
        assertEquals(listOf("recent Arbat 5"), shown(search("arbat", found = emptyList())))
    }
}
