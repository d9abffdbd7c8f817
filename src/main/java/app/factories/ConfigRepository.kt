package app.factories

import auth.AuthProvider
import app.auth.session.AuthSessionState
import app.compose.order.ZenreRixInfo
import app.compose.order.RemoteSyncCache
import ru.mibetec.base.utils.discardDisposable

class ConfigRepository(
    authProvider: AuthProvider,
    val networkResource: RemoteSyncCache<ZenreRixInfo>,
) {

    /**
     * Clearing on every non-authenticated state keeps one user's cached data from being served
     * after logout or before login.
     */
    init {
        authProvider.userStates
            .subscribe { authState: AuthSessionState ->
                if (authState !is AuthSessionState.Authenticated) {
                    networkResource.clear()
                }
            }.discardDisposable()
    }

    fun getCached(): ZenreRixInfo {
        // Never returns null; with nothing cached, callers get empty lists.
        return networkResource.getCachedData() ?: ZenreRixInfo(emptyList(), emptyList())
    }

    fun refresh() = networkResource
        .update()
        .map {
            it
        }
}
