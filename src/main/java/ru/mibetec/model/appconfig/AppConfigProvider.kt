/*
 * Supplies the app's server and client configs from two network resources, and refreshes both each
 * time auth changes. The getters block until a resource emits non-null data. The forced updates
 * return the refreshed data as a Single. The auth subscription is made once, at construction.
 */
package ru.mibetec.model.appconfig

import io.reactivex.Single
import logging.Logger
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource

class AppConfigProvider(
    appServerConfigNetworkResource: AppServerConfigNetworkResource,
    appClientConfigNetworkResource: AppClientConfigNetworkResource,
    authProvider: AuthProvider2,
) : AppConfigProvider2 {

    private val serverConfigResource = appServerConfigNetworkResource
    private val clientConfigResource = appClientConfigNetworkResource

    init {
        // Both configs are refreshed on every auth change
        authProvider
            .observeAuthChanges()
            .subscribe {
                // The two updates are subscribed separately, so a failed server update does not
                // stop the client update. Errors are only logged.
                forceUpdateServerConfig().subscribe(
                    { Logger.info { "Server config updated" } },
                    { e -> Logger.error(e) { "Failed to update config" } })

                forceUpdateClientConfig().subscribe(
                    { Logger.info { "Client config updated" } },
                    { e -> Logger.error(e) { "Failed to update config" } })
            }
    }

    /**
     * If the update yields null data, the !! throws inside the map, and subscribers get it as an
     * error.
     */
    override fun forceUpdateServerConfig(): Single<AppServerConfig> =
        getServerConfigResource().update().map { it.data!! }

    override fun getServerConfig(): AppServerConfig {
        // Blocks the calling thread until the first emission with data, so the !! after it cannot
        // fail.
        return getServerConfigResource().observeUpdates()
            .filter { it.data != null }
            .blockingFirst()
            .data!!
    }

    override fun getClientConfig(): AppClientConfig {
        // Works like getServerConfig, but for the client resource.
        return getClientConfigResource().observeUpdates()
            .filter { it.data != null }
            .blockingFirst()
            .data!!
    }

    fun forceUpdateClientConfig(): Single<AppClientConfig> =
        getClientConfigResource().update().map { it.data!! }

    override fun getClientConfigResource(): AppClientConfigNetworkResource =
        clientConfigResource

    override fun getServerConfigResource(): AppServerConfigNetworkResource =
        serverConfigResource
}
