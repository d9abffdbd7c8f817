/*
 * Holds one MvpView reference; after detachView, getView returns null.
 */
package app.wrap

import moxy.MvpView

abstract class PresenterBase {

	private var view: MvpView? = null

	open fun attachView(view: MvpView) {
		this.view = view
	}

	fun detachView() {
		this.view = null
	}

	open fun getView(): MvpView? {
		return view
	}
}
