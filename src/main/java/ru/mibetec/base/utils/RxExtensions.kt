@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import app.scheduling.AppSchedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.joda.time.Duration

// Results delivered on the main thread, for the view.
fun <T> Single<T>.observeOnMain(): Single<T> = observeOnMainSingle()

fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOnMainObservable()

fun Completable.observeOnMain(): Completable = observeOnMainCompletable()

fun <T> Maybe<T>.observeOnMain(): Maybe<T> = observeOnMainMaybe()

fun <T> Flowable<T>.observeOnMainFlowable(): Flowable<T> = observeOn(AppSchedulers.mainThreadScheduler)

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOnMainSingle()

fun Completable.observeOnMainThread(): Completable = observeOnMainCompletable()

fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOnMainObservable()

fun <T> Single<T>.observeResultOnUi(): Single<T> = observeOnMainSingle()

fun Completable.observeCompletionOnUi(): Completable = observeOnMainCompletable()

fun <T> Single<T>.resolveInCompletable(): Single<T> = observeOnMainSingle()

// Work runs on the io scheduler and its result comes back on the main thread.
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(AppSchedulers.ioScheduler).observeOnMainSingle()

fun Completable.applySchedulers(): Completable = subscribeOn(AppSchedulers.ioScheduler).observeOnMainCompletable()

fun <T> Single<T>.applySingleSchedulers(): Single<T> = applySchedulers()

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> =
    subscribeOn(AppSchedulers.ioScheduler).observeOnMainObservable()

fun Completable.applyCompletableSchedulers(): Completable = applySchedulers()

fun <T> Single<T>.withSchedulers(): Single<T> = applySchedulers()

fun Completable.withSchedulers(): Completable = applySchedulers()

fun Completable.andThenDeferred(next: () -> Completable): Completable = andThen(Completable.defer(next))

// The controller hides only a progress it has shown; hideProgress also runs when the work ends before the delay, so a
// progress that the view turned on by itself (a pulled list's spinner) stops with the work. It runs before the subscriber's
// callbacks, so what they set (a refused e-mail's inactive fab) stays.
fun <T> Single<T>.withProgressSingleDefaults(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = ProgressDelayController.DEFAULT_DELAY,
    minDuration: Duration = ProgressDelayController.DEFAULT_MIN_DURATION,
): Single<T> = withProgressSingle(showProgress, hideProgress, delay, minDuration).doOnEvent { _, _ -> hideProgress() }

fun Completable.withProgressCompletableDefaults(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = ProgressDelayController.DEFAULT_DELAY,
    minDuration: Duration = ProgressDelayController.DEFAULT_MIN_DURATION,
): Completable = withProgressCompletable(showProgress, hideProgress, delay, minDuration)

fun <T> Single<T>.withDelayedProgress(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = ProgressDelayController.DEFAULT_DELAY,
    minDuration: Duration = ProgressDelayController.DEFAULT_MIN_DURATION,
): Single<T> = withProgressSingle(showProgress, hideProgress, delay, minDuration)

// Progress shows from subscription until success, error or dispose, with no delay.
fun <T> Single<T>.withProgress(showProgress: () -> Unit, hideProgress: () -> Unit): Single<T> =
    doOnSubscribe { showProgress() }.doFinally { hideProgress() }

fun <T> Single<T>.withProgress(setProgressVisible: (Boolean) -> Unit): Single<T> =
    withProgress({ setProgressVisible(true) }, { setProgressVisible(false) })

fun Completable.withProgress(showProgress: () -> Unit, hideProgress: () -> Unit): Completable =
    doOnSubscribe { showProgress() }.doFinally { hideProgress() }

fun Completable.withProgress(setProgressVisible: (Boolean) -> Unit): Completable =
    withProgress({ setProgressVisible(true) }, { setProgressVisible(false) })

// A subscription that is meant to run to its end: the Disposable is dropped on purpose.
fun Disposable.discardDisposable() = ignore()

@JvmName("discardDisposableOf")
fun discardDisposable(disposable: Disposable) = disposable.ignore()

fun Disposable.track() = ignore()

fun Disposable.retain() = ignore()

fun Disposable.keepAlive() = ignore()

fun Disposable.discard() = ignore()

fun Disposable.disposeWith() = ignore()

fun Disposable.ignoreDisposable() = ignore()

// The work goes on when its subscriber disposes: later subscribers share its one result.
fun <T> Single<T>.keepAlive(): Single<T> = cache()

fun <T> Maybe<T>.keepAlive(): Maybe<T> = cache()

object CompletableUtils {
    @JvmStatic
    fun discardDisposable(disposable: Disposable) = disposable.ignore()

    @JvmStatic
    fun retainDisposable(disposable: Disposable) = disposable.ignore()

    @JvmStatic
    fun <T> observeOnDefaultScheduler(source: Observable<T>): Observable<T> = source.observeOn(AppSchedulers.defaultScheduler)

    @JvmStatic
    fun logException(error: Throwable) = recordNonFatal(error)
}
