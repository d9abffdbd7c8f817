package Rd

/** One choice of a selectable list, as the screen shows it. */
class SelectableItem(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
