/*
 * Pairs a button label with the alert message shown as its hint.
 */
package app.orders.ui

import app.dialog.AlertMessage

data class PaymentIncreaseAction(
    val button: String,
    val hint: AlertMessage
)
