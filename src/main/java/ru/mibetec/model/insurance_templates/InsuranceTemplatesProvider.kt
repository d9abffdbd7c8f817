/*
 * Serves insurance templates by asking the network resource to update when needed and falling back
 * to its stored snapshot on error. Each emission of the authorization status resets that resource,
 * so templates from the previous session are dropped.
 */
package ru.mibetec.model.insurance_templates

import io.reactivex.Single
import logging.Logger
import ru.mibetec.base.model.base.NetworkResource
import auth.AuthProvider
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.local.InsuranceTemplatesNetworkResource

class InsuranceTemplatesProvider(
    private val networkResource: NetworkResource<List<InsuranceTemplate>>,
    private val authProvider: AuthProvider
) : InsuranceTemplatesSource {

    /**
     * Subscribes at construction, and the resource must be an InsuranceTemplatesNetworkResource or
     * the cast throws on the first emission.
     */
    init {
        authProvider
            .observeAuthorization()
            .subscribe({
                (networkResource as InsuranceTemplatesNetworkResource).reset()
            }, { error ->
                Logger.d(error) { "Failed to listen to auth status" }
            })
    }

    // Falls back to the current snapshot when the update fails
    private fun updateIfNeededCatching(): Single<List<InsuranceTemplate>> =
        networkResource.updateIfNeeded()
            .onErrorResumeNext { networkResource.observe().v() }
            .map { it.data ?: emptyList() }

    /**
     * A null data field in the result becomes an empty list, so callers never receive null.
     */
    override fun getInsuranceTemplates(): Single<List<InsuranceTemplate>> =
        updateIfNeededCatching()
}
