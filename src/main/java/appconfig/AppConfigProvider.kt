package appconfig

import app.data.sync.CachedResource
import appconfig2.AppServerConfig
import config.client.AppClientConfig
import io.reactivex.Single

/** The app's configuration: the server's (fetched per user) and the client's, both cached. */
interface AppConfigProvider {

    /** The server configuration's cached resource (one snapshot a fetch). */
    val appServerConfigNetworkResource: CachedResource<*, *>

    /** The client configuration's cached resource. */
    val appClientConfigNetworkResource: CachedResource<*, AppClientConfig>

    /** Fetches the server configuration again. */
    fun refreshAppServerConfig(): Single<*>

    /** The cached client configuration, waiting for the first one if none is cached yet. */
    fun getAppClientConfig(): AppClientConfig

    /** The cached server configuration, waiting for the first one if none is cached yet. */
    fun getAppServerConfig(): AppServerConfig
}
