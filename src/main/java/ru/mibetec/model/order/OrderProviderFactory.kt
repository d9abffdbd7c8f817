/*
 * Builds one of the module's two bindings on each get() call. It reads three untyped providers,
 * casts their values and passes them to the module method that kind selects.
 */
package ru.mibetec.model.order

import app.core.time.Clock2
import appconfig.AppConfigProvider
import dagger.internal.Factory
import dagger.internal.Provider
import network.ApiServiceFactory

/** Dagger's factory of [OrderModelModule]'s bindings: kind 0 the orders repository, any other the recipient points. */
class OrderProviderFactory(
    private val module: OrderModelModule,
    private val apiBuilderProvider: Provider<*>,
    private val appConfigProvider: Provider<*>,
    private val clockProvider: Provider<*>,
    private val kind: Int,
) : Factory<Any> {
    /**
     * Nothing is cached here, so each call asks the providers and the module again.
     */
    override fun get(): Any {
        // Each cast throws ClassCastException if a provider yields a value of another type.
        val apiBuilder = apiBuilderProvider.get() as ApiServiceFactory
        val appConfig = appConfigProvider.get() as AppConfigProvider
        val clock = clockProvider.get() as Clock2
        return if (kind == 0) module.orderProvider(apiBuilder, appConfig, clock) else module.providePointsRepository(apiBuilder, appConfig, clock)
    }
}
