package com.zenberel.delivery.client.ui.about

import ru.mibetec.base.utils.openPdfViewerInStoreForFragment

// Mode 0 is the alert's confirm action; any other mode supplies the presenter.
class AboutFragmentCallback(val fragment: AboutFragment, val mode: Int): Function0<Any?> {
	/**
	 * presenterProvider is lateinit, so mode 1 throws if it runs before injection.
	 */
	override fun invoke(): Any? = when (mode) {
		0 -> {
			openPdfViewerInStoreForFragment(fragment)
			Unit
		}
		else -> fragment.presenterProvider.get() as AboutPresenter
	}
}
