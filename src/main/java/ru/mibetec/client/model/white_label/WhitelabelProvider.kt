/*
 * Decides whether the signed-in user should be offered a whitelabel, streams the user's whitelabel
 * name, and submits name changes. AuthProvider2 supplies the user and performs the change.
 * AlvoVikControl holds the promotion flag, which is set once a user with a whitelabel name is
 * seen. A failed change caused by an ApiException becomes a WhitelabelStatus carrying validation
 * messages, not a stream error.
 */
package ru.mibetec.client.model.white_label

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import schedulers.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import whitelabel.WhitelabelStatus
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.client.model.auth.local.ChangeWhitelabelRequest

class WhitelabelProvider(
    private val authProvider: AuthProvider2,
    private val alvoVikControl: AlvoVikControl,
) : WhitelabelService {

    /**
     * Marks promotion at once for a current user with a name; otherwise only the first non-null
     * user is checked, then the listener completes.
     */
    init {
        val user = authProvider.user
        if (user != null) {
            if (user.whitelabelName != null) {
                alvoVikControl.markPromoted()
            }
        } else {
            // Wait for the first signed-in user
            authProvider.observeUser()
                .filter { it.value != null }
                .firstElement()
                .map { it.value!! }
                .subscribe(
                    {
                        if (it.whitelabelName != null) {
                            alvoVikControl.markPromoted()
                        }
                    },
                    {
                        // Errors on this one-shot listener are only logged, so promotion may stay
                        // unmarked.
                        Logger.error(it) {
                            "Error during user listen"
                        }
                    }
                )
        }
    }

    override fun isWhitelabel(): Boolean {
        // Gives true only for a signed-in user whose name is null or blank while the control still
        // allows promotion. With no user it gives false.
        authProvider.user?.let { user ->
            return user.whitelabelName.isNullOrBlank() && alvoVikControl.shouldPromote()
        }
        return false
    }

    override fun promote() {
        alvoVikControl.markPromoted()
    }

    override fun observeWhitelabel(): Observable<ValueHolder<String?>> {
        val subject = BehaviorSubject.create<ValueHolder<String?>>()

        // The subject is seeded with the current name, so a call with no signed-in user throws on
        // the !!.
        subject.onNext(
            ValueHolder(
                authProvider
                    .user!!
                    .whitelabelName
            )
        )
        // Subscribers to the returned stream share this subject and receive its latest value
        // first. Each subscription opens its own user listener.
        return Observable.defer {
            var disposable: Disposable? = null
            subject
            .doOnSubscribe {
                // A signed-out user is forwarded as ValueHolder(null).
                disposable = authProvider.observeUser()
                    .subscribe { subject.onNext(
                        ValueHolder(
                            it.value?.whitelabelName
                        )
                    ) }
                // The refresh result is ignored; a refreshed user reaches the subject through
                // observeUser.
                authProvider.refreshUser()
                    .subscribe(
                        {

                        },
                        {
                            Logger.error(it) {
                                "Failed to update user"
                            }
                        }
                    )
            }
            .doFinally {
                // Ends this subscription's user listener when it completes, errors or is disposed.
                disposable?.dispose()
            }
        }
    }

    override fun changeWhitelabel(name: String): Single<WhitelabelStatus> {
        return authProvider
            .changeWhitelabel(ChangeWhitelabelRequest(name, true))
            .map { WhitelabelStatus(true, emptyList(), emptyList()) }
            .onErrorResumeNext {
                if (it is ApiException) {
                    val errors: JsonElement? = it.parameterErrors
                    // Parsed only when the parameter errors are a JSON object; otherwise this is
                    // null.
                    val parameterErrors: Map<String, List<String?>>? =
                        if (errors != null && errors.isJsonObject)
                            Gson().fromJson<Map<String, List<String?>>>(
                                errors as JsonObject?,
                                object : TypeToken<Map<String?, List<String?>?>?>() {}.getType()
                            )
                        else
                            null

                    // For parameter errors {"sender_name_for_recipients":["too long"]},
                    // senderErrors is ["too long"]. A missing key gives an empty list.
                    val senderErrors = parameterErrors?.get("sender_name_for_recipients") ?: emptyList()
                    val nameErrors = it.apiErrors.map { error -> error.message }
                    return@onErrorResumeNext Single.just(WhitelabelStatus(false, nameErrors, senderErrors))
                } else {
                    // Failures that are not ApiException still reach the caller as errors.
                    return@onErrorResumeNext Single.error(it)
                }
            }
            .subscribeOn(SchedulerProvider.background())
    }

}
