package header

/** A list header row: its title. */
data class HeaderItem(val title: String)
