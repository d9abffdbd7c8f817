package dialog

import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertStyle

/** Shows an alert built as an [app.dialog.AlertMessage] in the given style. */
fun Fragment.showAlert(message: app.dialog.AlertMessage, style: AlertStyle) = showAlert(
    AlertMessage(
        type = message.icon,
        title = message.title,
        message = message.message,
        primaryOption = message.positiveButtonSpec?.let { AlertMessageOption(it.title, it.style, it.onClick) },
        secondaryOption = message.negativeButtonSpec?.let { AlertMessageOption(it.title, it.style, it.onClick) },
        cancelable = message.isCancellable,
        onCancelled = { message.onCancelListener?.onCancel(null) },
        onDismissed = { message.onDismissListener?.onDismiss(null) },
    ),
    style,
)
