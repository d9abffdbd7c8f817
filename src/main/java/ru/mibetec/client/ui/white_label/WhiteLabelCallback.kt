package ru.mibetec.client.ui.white_label

/**
 * Kind 0 forwards text changes to the presenter; any other kind handles a dismissed snackbar.
 */
class WhiteLabelCallback(val fragment: WhiteLabelSignatureFragment, val kind: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				// The cast fails if kind 0 receives anything other than a String.
				val text = value as String
				fragment.presenter.onWhiteLabelChanged(text)
			}
			else -> {
				fragment.errorShown = false
			}
		}
	}
}
