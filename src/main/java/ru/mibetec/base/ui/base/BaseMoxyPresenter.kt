/*
 * Base Moxy presenter with two RxJava disposal scopes. Subscriptions registered with
 * disposeBeforeDetach are cleared whenever a view detaches. Those registered with
 * disposeBeforeDestroy are cleared only when the presenter is destroyed.
 */
package ru.mibetec.base.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMoxyPresenter<V : MvpView> : MvpPresenter<V>() {

	val detachDisposable = CompositeDisposable()
	val destroyDisposable = CompositeDisposable()

	override fun attachView(view: V) {
		super.attachView(view)
	}

	override fun detachView(view: V) {
		detachDisposable.clear()
		super.detachView(view)
	}

	fun Disposable.disposeBeforeDetach() {
		detachDisposable.add(this)
	}

	/**
	 * The callback receives this same disposable right after it is registered.
	 */
	fun Disposable.disposeBeforeDestroy(
		callback: (Disposable) -> Unit = {}
	) {
		destroyDisposable.add(this)
		callback(this)
	}

	fun disposeBeforeDestroy(disposable: Disposable) = disposable.disposeBeforeDestroy()

	override fun onDestroy() {
		destroyDisposable.clear()
		super.onDestroy()
	}

}
