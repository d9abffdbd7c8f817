package ru.mibetec.client.ui.white_label

/**
 * Kind 0 reads the white label argument, kind 1 the show context; any other kind creates the presenter.
 */
class WhiteLabelArgumentsProvider(val fragment: WhiteLabelSignatureFragment, val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
		return when (kind) {
			// A missing whiteLabel argument yields null, which the presenter treats as no label
			// yet.
			0 -> fragment.requireArguments().getString("whiteLabel", null)
			// If showContext is absent, this cast fails instead of returning null.
			1 -> fragment.requireArguments().getSerializable("showContext") as WhiteLabelSignatureView.ShowContext
			else -> fragment.presenterProvider.get()
		}
	}
}
