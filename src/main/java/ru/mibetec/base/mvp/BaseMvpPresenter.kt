/*
 * Base Moxy presenter that collects RxJava subscriptions in one CompositeDisposable and clears it
 * in onDestroy, after the superclass's destroy work.
 */
package ru.mibetec.base.mvp

import androidx.annotation.CallSuper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

open class BaseMvpPresenter<V : MvpView> : MvpPresenter<V>() {

	val compositeDisposable = CompositeDisposable()

	fun Disposable.disposeOnDestroy() {
		compositeDisposable.add(this)
	}

	/**
	 * Renamed on the JVM because the extension above compiles to the same signature.
	 */
	@JvmName("disposeOnDestroyOf")
	fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

	@CallSuper
	override fun onDestroy() {
		super.onDestroy()
		compositeDisposable.clear()
	}
}
