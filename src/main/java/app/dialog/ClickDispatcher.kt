package app.dialog

import android.view.View

/**
 * One listener type serves many click sites. kind picks the branch, and target and argument must
 * have the types that branch casts them to. Otherwise the click throws ClassCastException.
 */
class ClickDispatcher(
	val kind: Int,
	val target: Any?,
	val argument: Any?
) : View.OnClickListener {
	override fun onClick(view: View) {
		// A kind without its own branch does nothing.
		when (kind) {
			0 -> {
				MessageDialog.runActionAndDismiss(target as AlertButtonSpec, argument as MessageDialog)
			}
		}
	}
}
