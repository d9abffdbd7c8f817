/*
 * Produces an UnavailableChatViewModel for kind 0 and a StringsHolder for any other kind. Either
 * one receives the Strings object fetched from the provider at the moment get() runs.
 */
package app.ui.dispatch

import app.di.factory.ServiceProviderFactory
import app.localization.Strings
import profile.StringsHolder
import dagger.internal.Factory

class StringsFactory : Factory<Any> {
    private val kind: Int

    private val stringsProvider: ServiceProviderFactory

    /**
     * component is accepted but never stored.
     */
    constructor(
        component: Any?,
        stringsProvider: ServiceProviderFactory,
        kind: Int,
    ) {
        this.kind = kind
        this.stringsProvider = stringsProvider
    }

    override fun get(): Any =
        when (kind) {
            0 ->
                UnavailableChatViewModel(
                    stringsProvider.get() as Strings,
                )

            else -> StringsHolder(stringsProvider.get() as Strings)
        }
}
