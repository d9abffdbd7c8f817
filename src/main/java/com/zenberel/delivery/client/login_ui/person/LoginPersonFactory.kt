/*
 * On every get(), reads each of the six providers once and passes their values by position to a
 * new PushTokenRegistrar, so each call returns a new registrar. Providers given in the wrong order
 * fail with ClassCastException only when get() runs.
 */
package com.zenberel.delivery.client.login_ui.person

import app.buildinfo.DeviceEnvironment
import app.messaging.PushTokenRegistrar
import app.push.PushTokenSource
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.push_token.remote.PushTokenApi

/** AppComponent's factory of the push-token registrar, from the token sources, its API and the device, user, config and storage. */
class LoginPersonFactory(
    module: Any?,
    private val sourcesProvider: Provider<*>,
    private val apiProvider: Provider<*>,
    private val deviceProvider: Provider<*>,
    private val authProvider: Provider<*>,
    private val appConfigProvider: Provider<*>,
    private val storageProvider: Provider<*>,
) : Factory<Any> {
    /**
     * The List cast checks only that the value is a List; a wrong element type shows up later,
     * when the registrar uses an element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = PushTokenRegistrar(
        sourcesProvider.get() as List<PushTokenSource>,
        apiProvider.get() as PushTokenApi,
        deviceProvider.get() as DeviceEnvironment,
        authProvider.get() as AuthProvider,
        appConfigProvider.get() as AppConfigProvider,
        storageProvider.get() as KeyValueStorage,
    )
}
