package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Plain text triple; none of the three fields may be null.
 */
data class Description(
    val title: String,
    val body: String,
    val button: String,
)

/** Shows the description as a dialog: title, body as its message and one button that closes it. */
fun Description.openInfoDialog(activity: Activity) {
    AlertDialog.Builder(activity).setTitle(title).setMessage(body).setPositiveButton(button, null).show()
}
