/*
 * Label and target url of the payment instructions button.
 */
package ru.mibetec.ui.debtorders

data class PaymentButton(
    val text: String,
    val url: String
) {

    override fun toString(): String = "Button(text=$text, url=$url)"
}
