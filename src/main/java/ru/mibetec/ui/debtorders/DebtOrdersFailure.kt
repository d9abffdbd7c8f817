/*
 * Screen body variant that carries the failure message shown instead of rows.
 */
package ru.mibetec.ui.debtorders

data class DebtOrdersFailure(
    val text: String
) : DebtOrdersMarker {

    override fun toString(): String = "Failure(text=$text)"
}
