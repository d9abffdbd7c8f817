package title

/** A list title row. */
data class TitleItem(val title: String)
