package search

/**
 * An item of a search or list adapter: address suggestions, legend entries, order info rows.
 */
interface AddressSearchResult
