/*
 * One selectable reason row with its id, shown text and selection flag.
 */
package ru.mibetec.ui.rate_order

data class Option(val id: String, val text: String, val selected: Boolean)
