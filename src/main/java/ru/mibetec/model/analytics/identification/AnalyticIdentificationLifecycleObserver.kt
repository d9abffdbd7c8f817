/*
 * On each ON_RESUME, asks the provider to set analytics ids, observes the outcome on the main
 * thread and adds that subscription to one shared CompositeDisposable. On ON_STOP, it clears the
 * container, which disposes every subscription still pending.
 */
package ru.mibetec.model.analytics.identification

import app.auth.session.TaggedCallback
import app.auth.session.ResponseMapper
import analytics.AnalyticIdentificationProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileAction
import io.reactivex.disposables.CompositeDisposable
import ru.mibetec.base.utils.observeOnMain

class AnalyticIdentificationLifecycleObserver(
    @JvmField val analyticIdentificationProvider: AnalyticIdentificationProvider,
) : LifecycleEventObserver {

    @JvmField val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A resume after a pause with no stop in between adds a second subscription next to
            // the first.
            disposables.add(
                analyticIdentificationProvider
                    .setAnalyticIds()
                    .observeOnMain()
                    .subscribe(
                        AuthorizedProfileAction(2),
                        TaggedCallback(ResponseMapper(17), 11),
                    ),
            )
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // clear() disposes the subscriptions but leaves the container usable, so the next
            // ON_RESUME can add to it again. dispose() would instead make later adds dispose at
            // once.
            disposables.clear()
        }
    }
}
