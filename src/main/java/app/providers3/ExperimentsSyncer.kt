/*
 * On each user-state emission from the auth repository, refetches experiments and passes a
 * successful result to `onExperimentsUpdated`. The returned Completable does nothing until it is
 * subscribed.
 */
package app.providers3

import auth.AuthProvider
import app.auth.session.AuthRepository
import app.data.experiments.ExperimentsRepository
import ru.mibetec.client.model.experiments.ExperimentsProvider
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class ExperimentsSyncer(
    val storage: ExperimentsProvider,
    authProviderContract: AuthProvider
) {

    init {
        val authRepository = authProviderContract as AuthRepository
        val observable = authRepository.userStates
        observable.subscribe(
            {
                // Empty handlers ignore the result and any error, so a failed sync does not end
                // the user-state subscription.
                syncExperiments().subscribe({ }, { })
            }
        )
    }

    fun syncExperiments(): CompletableFromSingle<*> {
        val update = (storage.experimentsRepository as ExperimentsRepository).update()
        // The callback runs only on success, so an error leaves the provider's current experiments
        // as they are.
        val updateWithCallback = SingleDoOnSuccess(update, Consumer { storage.onExperimentsUpdated(it) })
        return CompletableFromSingle(updateWithCallback)
    }
}
