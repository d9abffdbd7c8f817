package ru.mibetec.base.ui.bottom_panel

/**
 * A list row that shows only text.
 */
data class TextItem(val text: CharSequence)
