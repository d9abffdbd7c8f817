package ui.orders

/** The loading row shown above or below the recipient points while a page loads. */
object HeaderItem : ListItem
