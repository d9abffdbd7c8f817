/*
 * Keeps a RemoteSyncCache of ZenreRixInfo tied to sign-in state: the cache is cleared whenever
 * authorization becomes false, and reads fall back to an empty value.
 */
package app.factories

import auth.AuthProvider
import app.compose.order.ZenreRixInfo
import app.compose.order.RemoteSyncCache
import ru.mibetec.base.utils.discardDisposable

class ConfigRepository(
    authProvider: AuthProvider,
    val networkResource: RemoteSyncCache,
) {

    init {
        authProvider.observeAuthorization()
            .subscribe { authorized: Boolean ->
                if (!authorized) {
                    networkResource.clear()
                }
            }.discardDisposable()
    }

    fun getCached(): ZenreRixInfo {
        // With nothing cached, callers get an info object with two empty lists instead of null.
        return networkResource.getData() as ZenreRixInfo? ?: ZenreRixInfo(emptyList<Any>(), emptyList<Any>())
    }

    fun refresh() = networkResource
        .update()
        .map {
            it
        }
}
