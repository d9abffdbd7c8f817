package app.wrap

import mvp.MvpView2

abstract class PresenterBase {

	private var view: MvpView2? = null

	open fun attachView(view: MvpView2) {
		this.view = view
	}

	fun detachView() {
		this.view = null
	}

	/**
	 * This returns null before attachView and after detachView.
	 */
	open fun getView(): MvpView2? {
		return view
	}
}
