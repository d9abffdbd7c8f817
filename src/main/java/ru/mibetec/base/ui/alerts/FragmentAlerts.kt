package ru.mibetec.base.ui.alerts

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.AlertMessage
import app.dialog.MessageDialog

/**
 * Shows [message] in a dialog, with [customView] under its text when given. Every style opens the
 * same dialog.
 */
fun Fragment.alert(message: AlertMessage, style: AlertStyle = AlertStyle.POPUP_DIALOG, customView: View? = null) {
    MessageDialog(requireContext(), message, customView).show()
}
