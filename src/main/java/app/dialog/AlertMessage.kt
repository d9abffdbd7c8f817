/*
 * Describes an alert dialog as immutable data, with an optional icon, title and text, up to three
 * button specs, a cancel flag and listeners, and shows it by handing itself to a MessageDialog.
 * Any exception thrown while building or showing the dialog is logged instead of propagated.
 */
package app.dialog

import android.content.DialogInterface
import app.dispatch.MessageProvider
import android.content.Context
import logging.Logger
import ru.mibetec.base.ui.alerts.AlertType

data class AlertMessage constructor(
        val icon: AlertType? = null,
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val positiveButtonSpec: AlertButtonSpec?,
        val negativeButtonSpec: AlertButtonSpec? = null,
        val neutralButtonSpec: AlertButtonSpec? = null,
        val isCancellable: Boolean = true,
        val onCancelListener: DialogInterface.OnCancelListener? = null,
        val onDismissListener: DialogInterface.OnDismissListener? = null
)
{
        fun show2(context: Context)
        {
                try
                {
                        MessageDialog(
                               context = context,
                               message = this,
                               customView = null
                        ).show()
                }
                catch (ex: Exception)
                {
                        Logger.logError(ex) { MessageProvider(20).invoke().toString() }
                }
        }
}
