package sync.service

import auth.AuthProvider
import app.auth.session.AuthRepository
import app.data.sync.ResourceRepository
import appconfig.ConfigDbFunction
import appconfig.ForwardingHandler

class SyncRepository(
    val networkResource: ResourceRepository,
    authProvider: AuthProvider,
) : SyveViaProvider {
    /**
     * authProvider must be an AuthRepository or construction throws. Every user state emission
     * starts a network update.
     */
    init {
        (authProvider as AuthRepository).userStates
            .subscribe(
                ForwardingHandler(SyncCallback(this, 1), 3),
            )
    }

    /**
     * The map runs after the fallback, so fetched and fallback values both pass through it.
     */
    fun fetchWithFallback() =
        networkResource
            .fetchSingle()
            .onErrorResumeNext(
                ForwardingHandler(SyncCallback(this, 0), 2),
            ).map { ConfigDbFunction(13)(it) }
}
