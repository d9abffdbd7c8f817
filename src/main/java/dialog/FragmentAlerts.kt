package dialog

import androidx.fragment.app.Fragment
import app.dialog.AlertButtonSpec
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.utils.showAlert

/** Shows the alert on the fragment's context in the given style. */
fun Fragment.showAlert(message: AlertMessage, style: AlertStyle) = requireContext().showAlert(message, style)

/** A popup alert with a title, a text and up to two buttons. */
fun Fragment.showAlert(
    title: CharSequence?,
    message: CharSequence?,
    positiveOption: AlertButtonSpec,
    negativeOption: AlertButtonSpec? = null,
) = showAlert(
    AlertMessage(
        title = title,
        message = message,
        primaryOption = AlertMessageOption(positiveOption.title, positiveOption.style, positiveOption.onClick),
        secondaryOption = negativeOption?.let { AlertMessageOption(it.title, it.style, it.onClick) },
    ),
    AlertStyle.POPUP_DIALOG,
)
