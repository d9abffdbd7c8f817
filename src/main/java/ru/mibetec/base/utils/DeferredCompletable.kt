/*
 * Builds a new Completable from the factory on every subscription, so its work starts only when
 * someone subscribes.
 */
package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class DeferredCompletable(private val completableFactory: () -> Completable) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) = completableFactory().subscribe(observer)
}
