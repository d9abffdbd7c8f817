/*
 * A title and text pair that can be used wherever an AddressSearchResult is expected.
 */
package order.info

import search.AddressSearchResult

data class OrderInfoItem(val title: String, val text: String) : AddressSearchResult
