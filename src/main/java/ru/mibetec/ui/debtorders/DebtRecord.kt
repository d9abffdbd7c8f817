/*
 * One list row: the order name and its already formatted debt amount.
 */
package ru.mibetec.ui.debtorders

data class DebtRecord(
    val text: String,
    val debt: String
) {

    override fun toString(): String = "Record(text=$text, debt=$debt)"
}
