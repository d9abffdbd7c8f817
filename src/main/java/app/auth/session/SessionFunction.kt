/*
 * Runs one step of the auth session flow for an AuthRepository, chosen by kind. The steps handle a
 * sign-in result, save a profile response, refresh the network resource, or publish to the
 * repository's subjects. Several kinds set isSessionActive on the repository before starting the
 * work they return, and kind 9 can clear the session in the session provider. Most kinds return a
 * Single or Completable that does nothing until subscribed. Kinds 8 and 9 and the fallback act at
 * once and return Unit, and kind 0 only returns Unit.
 */
package app.auth.session

import app.auth.ClientResponse
import app.auth.ProfileResponse
import app.auth.UserCreatedStatusResponse
import app.data.sync.Snapshot
import app.dispatch.ActionDispatcher
import app.dto2.UserDto
import app.editparams.RemoteSyncAction
import app.session.SessionStore
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleMap
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.notification_center.details.RxFunctionAdapter

// Callback for the auth repository; kind selects which step of the session flow it performs.
class SessionFunction : (Any?) -> Any {
    @JvmField val kind: Int
    @JvmField val store: AuthRepository

    constructor(store: AuthRepository, kind: Int) {
        this.kind = kind
        this.store = store
    }

    /**
     * Always yields kind 0, whose invoke returns Unit without touching the repository.
     */
    constructor(store: AuthRepository, source: String?) {
        kind = 0
        this.store = store
    }

    override fun invoke(result: Any?): Any {
        val store = store
        return when (kind) {
            0 -> {
                Unit
            }

            1 -> {
                val response = result as UserCreatedStatusResponse
                val single: Single<*>
                // A failed response is emitted as a Failure value, not as an error signal, so
                // subscribers get it through the success path. Both flags are set before the
                // refresh starts. Verifying is set only for newly created users.
                if (response.isSuccessful) {
                    store.isSessionActive = true
                    if (response.isUserCreated()) {
                        store.isVerifying = true
                    }
                    val subject = store.networkResource.update()
                    // The refreshed result is mapped through an ActionDispatcher built from the
                    // original response.
                    single = SingleMap(subject, RxFunctionAdapter(ActionDispatcher(response, 20), 4))
                } else {
                    single = Single.just(Failure(AuthException(errors = response.errors)))
                }
                single
            }

            2 -> {
                val remote = store.networkResource
                // Nothing runs until subscription. Then RemoteSyncAction 0 runs, and
                // RemoteSyncAction 1 runs only if the first completes without error.
                CompletableFromAction(RemoteSyncAction(remote, 0)).doOnComplete(RemoteSyncAction(remote, 1))
            }

            3 -> {
                val profileResponse = result as ProfileResponse
                val saved = store.networkResource.save(UserDto(profileResponse))
                // Kinds 3, 5 and 6 all save the profile as a UserDto and then map the stored
                // snapshot. They differ only in the ResponseMapper kind and the adapter kind they
                // use.
                SingleMap(saved, RxFunctionAdapter(ResponseMapper(5), 4))
            }

            4 -> {
                val profileResponse = result as ClientResponse
                // The flag is set at once, before the save is subscribed. The saved value is
                // dropped, and only completion or error is kept.
                store.isSessionActive = true
                val saved = store.networkResource.save(UserDto(profileResponse))
                CompletableFromSingle(saved)
            }

            5 -> {
                val profileResponse = result as ProfileResponse
                val saved = store.networkResource.save(UserDto(profileResponse))
                SingleMap(saved, RxFunctionAdapter(ResponseMapper(2), 2))
            }

            6 -> {
                val profileResponse = result as ProfileResponse
                val saved = store.networkResource.save(UserDto(profileResponse))
                SingleMap(saved, RxFunctionAdapter(ResponseMapper(6), 7))
            }

            7 -> {
                store.isSessionActive = true
                val subject = store.networkResource.update()
                CompletableFromSingle(subject)
            }

            8 -> {
                val snapshot = result as Snapshot<*>
                // Null snapshot data is still published, as an empty ValueHolder.
                store.refreshSignal.onNext(ValueHolder(snapshot.data as User?))
                Unit
            }

            9 -> {
                val holder = result as ValueHolder<*>
                // Only an empty holder clears the session. The cast requires sessionProvider to be
                // a SessionStore.
                if (holder.value == null) {
                    (store.sessionProvider as SessionStore).setSession(null)
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 9 emits Unit on pendingSubject.
                store.pendingSubject.onNext(Unit)
                Unit
            }
        }
    }
}
