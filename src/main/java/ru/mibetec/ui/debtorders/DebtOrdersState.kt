/*
 * Whole screen state: three fixed texts, a body marker such as rows or a failure, and an optional
 * payment button.
 */
package ru.mibetec.ui.debtorders

data class DebtOrdersState(
    val title: String,
    val text: String,
    val hint: String,
    val body: DebtOrdersMarker,
    val button: PaymentButton?
) {

    override fun toString(): String =
        "State(title=$title, text=$text, hint=$hint, body=$body, button=$button)"
}
