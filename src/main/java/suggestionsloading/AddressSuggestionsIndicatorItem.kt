package suggestionsloading

/** The loading row shown while address suggestions are requested. */
object AddressSuggestionsIndicatorItem
