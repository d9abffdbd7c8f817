package selectionmessages

/** A text row in the address search list, such as the too-short or nothing-found hint. */
data class AddressSelectionMessage(val text: String)
