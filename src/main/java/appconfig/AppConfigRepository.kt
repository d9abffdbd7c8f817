package appconfig

import auth.AuthProvider
import app.auth.session.AuthRepository
import app.data.sync.CachedResource
import app.data.sync.Snapshot
import config.client.AppClientConfig
import io.reactivex.Single
import app.tariff.NetworkBoundResource
import appconfig2.AppServerConfig

class AppConfigRepository(
    override val appServerConfigNetworkResource: NetworkBoundResource,
    override val appClientConfigNetworkResource: CachedResource<*, AppClientConfig>,
    authProvider: AuthProvider
) : AppConfigProvider {

    /** The client configuration's cached resource; each snapshot it emits is a config update. */
    val configSource get() = appClientConfigNetworkResource

    init {
        // authProvider must be an AuthRepository, otherwise the cast throws during construction.
        val userStates = (authProvider as AuthRepository).userStates
        // The subscription to user states is made once, when the repository is created; each
        // user state fetches the server and the client configuration again, as they are kept per user.
        userStates.subscribe {
            refreshAppServerConfig().subscribe({ }, { })
            appClientConfigNetworkResource.update().subscribe({ }, { })
        }
    }

    override fun refreshAppServerConfig(): Single<*> {
        return appServerConfigNetworkResource.update().map { it.data as AppServerConfig }
    }

    override fun getAppClientConfig(): AppClientConfig {
        val observable = appClientConfigNetworkResource.observe()
        // The first snapshot that holds data is awaited.
        val snapshot = observable.filter { it.data != null }.blockingFirst() as Snapshot<*>
        // Throws if the snapshot that passed the filter has no data.
        return snapshot.data!! as AppClientConfig
    }

    override fun getAppServerConfig(): AppServerConfig {
        val observable = appServerConfigNetworkResource.observe()
        // ConfigDbFunction op 0 is true only for snapshots with non-null data.
        val hasData = ConfigDbFunction(0)
        val snapshot = observable.filter { hasData(it) as Boolean }.blockingFirst() as Snapshot<*>
        return snapshot.data!! as AppServerConfig
    }
}
