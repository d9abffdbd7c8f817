/*
 * Screen body variant that holds the debt rows to list, in order.
 */
package ru.mibetec.ui.debtorders

data class DebtOrdersContent(
    val records: List<DebtRecord>
) : DebtOrdersMarker {

    override fun toString(): String = "Content(records=$records)"
}
