/*
 * Holds a title, hint, increase options and button label for one selector.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import app.dialog.AlertMessage

data class PaymentIncreaseSelector(
    val title: String,
    val hint: AlertMessage,
    val options: ArrayList<IncreaseOption>,
    val button: String,
)
