package ru.mibetec.base.ui.alerts

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An alert in the middle of the screen. A button runs its action, then the alert closes.
 */
class DAlertDialog(context: Context, message: AlertMessage) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).apply {
        message.type?.let { setIcon(it.iconRes) }
        setTitle(message.title)
        setMessage(message.message)
        message.primaryOption?.let { option -> setPositiveButton(option.title) { _, _ -> option.onClick?.invoke() } }
        message.secondaryOption?.let { option -> setNegativeButton(option.title) { _, _ -> option.onClick?.invoke() } }
        setCancelable(message.cancelable)
        setOnCancelListener { message.onCancelled() }
        setOnDismissListener { message.onDismissed() }
    }.create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
