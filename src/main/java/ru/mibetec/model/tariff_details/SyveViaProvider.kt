/*
 * Serves tariff details for order form types from a network resource and refreshes them each time
 * the authorization stream emits. Reads go to the resource's cache. If loading the cache errors,
 * the read waits for the next item from the update stream instead. A missing payload becomes an
 * empty list. A lookup by form type fails with FormTypeNotFoundException when nothing matches.
 */
package ru.mibetec.model.tariff_details

import auth.AuthProvider
import io.reactivex.Single
import logging.Logger
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaProvider(
    private val networkResource: NetworkResource<List<SyveVia>, *>,
    private val authProvider: AuthProvider,
) : SyveViaProviderContract {

    init {
        // Each authorization emission starts a fresh network update, and the outcome is only
        // logged here.
        authProvider.observeAuthorization().subscribe {
            update().subscribe(
                { Logger.info { "Tariff details updated" } },
                { Logger.error(it) { "Failed to update tariff details" } },
            )
        }
    }

    override fun loadDetails(formType: OrderFormType): Single<SyveVia> {
        // This is a linear search, so if several entries share a form type the first one wins, and
        // an empty list also ends in FormTypeNotFoundException.
        return updateIfNeededCatching()
            .map { details ->
                details.find { it.formType == formType } ?: throw FormTypeNotFoundException()
            }
    }

    override fun getDetails(): Single<List<SyveVia>> {
        return updateIfNeededCatching()
    }

    override fun update(): Single<List<SyveVia>> {
        // A response whose data is null maps to an empty list rather than an error.
        return networkResource
            .update()
            .map { it.data ?: emptyList() }
    }

    // Falls back to the next resource update when the conditional update fails
    private fun updateIfNeededCatching(): Single<List<SyveVia>> {
        // Errors from the fallback stream reach the caller, as does a NoSuchElementException from
        // firstOrError if that stream completes without emitting.
        return networkResource
            .loadCache()
            .map { it.data ?: emptyList() }
            .onErrorResumeNext { networkResource.observeUpdates().firstOrError().map { it.data ?: emptyList() } }
    }
}
