package dialog

import android.content.DialogInterface

/**
 * Runs a dialog click listener as an alert button's action, reporting the given button index.
 */
class AlertButtonAction(private val listener: DialogInterface.OnClickListener, private val which: Int) : () -> Unit {
    override fun invoke() {
        listener.onClick(null, which)
    }
}
