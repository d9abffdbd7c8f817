package app.dialog

import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertType

/**
 * Shows alert dialogs for screens; each option becomes one button of the dialog.
 */
object AlertDialogs {

    /**
     * An error alert with [text], a [confirm] button and a [cancel] button.
     */
    fun error(fragment: Fragment, text: CharSequence, confirm: AlertMessageOption, cancel: AlertMessageOption) {
        val message = AlertMessage(
            icon = AlertType.Failure,
            message = text,
            positiveButtonSpec = AlertButtonSpec(confirm.title, confirm.style, confirm.onClick),
            negativeButtonSpec = AlertButtonSpec(cancel.title, cancel.style, cancel.onClick)
        )
        MessageDialog(fragment.requireContext(), message, null).show()
    }
}

/**
 * A dialog alert of [type] with [message]; [firstOption] and [secondOption] become its buttons.
 */
fun Fragment.showAlert(type: AlertType?, message: CharSequence?, firstOption: AlertButtonSpec, secondOption: AlertButtonSpec? = null) {
    MessageDialog(requireContext(), AlertMessage(icon = type, message = message, positiveButtonSpec = firstOption, negativeButtonSpec = secondOption), null).show()
}
