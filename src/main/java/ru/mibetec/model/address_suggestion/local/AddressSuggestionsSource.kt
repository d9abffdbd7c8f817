/*
 * Lists address suggestion sources; each keeps its lowercase name for analytics.
 */
package ru.mibetec.model.address_suggestion.local

enum class AddressSuggestionsSource {
    GOOGLE,
    DADATA,
    DAUM,
    UNKNOWN;

    val analyticsName = name.lowercase()
}
